// Stand-in for Huawei HMS push (not served): HMS Core is not on this device: a token request on a client that is not
// connected answers with a failure code and no token.
package com.huawei.hms.support.api.push;

import com.huawei.hms.api.HuaweiApiClient;

public class HuaweiPush {
    public static final int RET_CLIENT_NOT_CONNECTED = 907135000;

    public static final HuaweiApiClient.Api PUSH_API = new HuaweiApiClient.Api("HuaweiPush.API");

    public static final HuaweiPushApiImpl HuaweiPushApi = new HuaweiPushApiImpl();

    /** A result to wait for. */
    public interface PendingResult<R> {
        R await();
    }

    public static class HuaweiPushApiImpl {
        public PendingResult<TokenResult> getToken(final HuaweiApiClient client) {
            return () -> new TokenResult(new TokenResult.TokenRes(
                    client != null && client.isConnected() ? 0 : RET_CLIENT_NOT_CONNECTED, null));
        }
    }
}
