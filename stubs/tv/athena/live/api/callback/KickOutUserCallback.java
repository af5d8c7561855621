// Stand-in for the Athena live SDK (not served): accepts calls, keeps the state its callers read back, produces no media.
package tv.athena.live.api.callback;

import com.yy.liveplatform.proto.nano.LpfChannel;

public interface KickOutUserCallback {
    void onSuccess(LpfChannel.KickUserResp response);

    default void onFailed() {
    }
}
