// Stand-in for the YY login HTTP channel SDK (com.yy.platform.http, not served): init registers an
// HTTP login channel. Requests to the login servers (UdbApp.*) are answered by the login server
// stand-in (loginlite/server); there is no network to any other server, so those fail with a
// channel error.
package com.yy.platform.http;

import android.app.Application;

import com.google.protobuf.InvalidProtocolBufferException;
import com.yy.platform.base.Callback;
import com.yy.platform.base.ChannelResponse;
import com.yy.platform.base.ChannelType;
import com.yy.platform.base.IBaseLog;
import com.yy.platform.base.IYYLoginLiteChannel;
import com.yy.platform.base.LoginChannelManager;
import com.yy.platform.base.LoginStatus;
import com.yy.platform.base.error.ChannelError;
import com.yy.platform.base.request.PlatformRequest;
import com.yy.platform.base.request.ServiceRequest;
import com.yy.platform.loginlite.server.LoginServer;

import java.util.Collections;

public class InitHttp {

    public static void init(Application application, final String url, final IBaseLog log) {
        LoginChannelManager.register(new IYYLoginLiteChannel() {
            @Override
            public int send(PlatformRequest request, Callback callback) {
                long now = System.currentTimeMillis();
                ServiceRequest service = request.getServiceRequest();
                if (service != null && LoginServer.serves(service.getServerName())) {
                    try {
                        byte[] answer = LoginServer.answer(service.getServerName(), service.getFuncName(), request.getData());
                        if (answer != null) {
                            ChannelResponse response = new ChannelResponse();
                            response.setType(ChannelType.HTTP);
                            response.setData(answer);
                            response.setTraceId(service.getTraceId());
                            callback.onSuccess(response, Collections.singletonList(LoginStatus.success(ChannelType.HTTP, now, now)));
                            return 0;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        log.e("httpChannel", "login request " + service.getFuncName() + " cannot be read");
                    }
                }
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
