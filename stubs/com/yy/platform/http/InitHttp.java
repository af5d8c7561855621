// Stand-in for the YY login HTTP channel SDK (com.yy.platform.http, not served): init registers an
// HTTP login channel; there is no network to the login server's HTTP entry, so every request
// sent on it fails with a channel error.
package com.yy.platform.http;

import android.app.Application;

import com.yy.platform.base.Callback;
import com.yy.platform.base.ChannelType;
import com.yy.platform.base.IBaseLog;
import com.yy.platform.base.IYYLoginLiteChannel;
import com.yy.platform.base.LoginChannelManager;
import com.yy.platform.base.LoginStatus;
import com.yy.platform.base.error.ChannelError;
import com.yy.platform.base.request.PlatformRequest;

import java.util.Collections;

public class InitHttp {

    public static void init(Application application, final String url, final IBaseLog log) {
        LoginChannelManager.register(new IYYLoginLiteChannel() {
            @Override
            public int send(PlatformRequest request, Callback callback) {
                long now = System.currentTimeMillis();
                ChannelError error = new ChannelError();
                error.name = "http";
                error.code = -1;
                error.message = "no network to " + url;
                log.i("httpChannel", error.message);
                LoginStatus status = new LoginStatus();
                status.channel = ChannelType.HTTP;
                status.code = error.code;
                status.message = error.message;
                status.startTime = now;
                status.endTime = now;
                callback.onFail(ChannelType.HTTP, null, error, Collections.singletonList(status));
                return -1;
            }

            @Override
            public void init() {
            }

            @Override
            public void destroy() {
            }

            @Override
            public ChannelType getChannelType() {
                return ChannelType.HTTP;
            }

            @Override
            public long getServerTimeStampDiff() {
                return 0;
            }

            @Override
            public int getNetOptimizeSwitch() {
                return 0;
            }

            @Override
            public boolean isChangeChannel(int code) {
                return false;
            }
        });
    }
}
