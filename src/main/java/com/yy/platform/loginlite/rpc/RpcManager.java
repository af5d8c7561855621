/*
 * Singleton that turns an RpcRequest into the platform request model, sends it through
 * LoginChannelManager and reports the result to an optional RpcCallback. sendRequest takes an id
 * from a process-wide counter and fills a PlatformRequest with the payload, an optional retry
 * policy read from an options Bundle, a ServiceRequest and an HttpRequest. It then adapts the
 * channel's success or failure into RpcCallback calls carrying that id. createOptions builds the
 * Bundle that sendRequest reads, and the two query methods ask the SERVICE channel, returning 0
 * when none is registered.
 */
package com.yy.platform.loginlite.rpc;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yy.platform.base.Callback;
import com.yy.platform.base.ChannelType;
import com.yy.platform.base.IYYLoginLiteChannel;
import com.yy.platform.base.LoginChannelManager;
import com.yy.platform.base.ChannelResponse;
import com.yy.platform.base.LoginStatus;
import com.yy.platform.base.error.ChannelError;
import com.yy.platform.base.error.ServiceError;
import com.yy.platform.base.request.HttpRequest;
import com.yy.platform.base.request.PlatformRequest;
import com.yy.platform.base.request.RetryPolicy2;
import com.yy.platform.base.request.ServiceRequest;
import com.yy.platform.loginlite.AuthInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public enum RpcManager {
    INSTANCE;

    /**
     * Shared by every sendRequest call; incrementAndGet gives distinct ids across threads,
     * starting at 1.
     */
    private static final AtomicInteger requestIds = new AtomicInteger();

    public int getNetOptimizeSwitch() {
        IYYLoginLiteChannel channel = LoginChannelManager.getInstance().getChannel(ChannelType.SERVICE);
        if (channel != null) {
            return channel.getNetOptimizeSwitch();
        }

        return 0;
    }

    /**
     *
     * @param rpcRequest The Request to be sent.
     * @param opts if opts has a retrystrategy, it overrides the default retry config.
     * @param rpcCallback receives the result, may be null.
     * @return the request id, which is also passed to the callback.
     */
    public int sendRequest(@NonNull RpcRequest rpcRequest, Bundle opts, @Nullable RpcCallback rpcCallback) {
        final int requestId = requestIds.incrementAndGet();
        PlatformRequest request = new PlatformRequest();
        request.setData(rpcRequest.getPayload());
        // Retry settings apply only when opts carries a non-empty "retrystrategy" list; otherwise
        // the default config stays. The list length becomes the count and only the first element
        // the time, e.g. [2000, 4000, 8000] gives count 3 and time 2000.
        if (opts != null) {
            ArrayList<Integer> retryStrategy = opts.getIntegerArrayList("retrystrategy");
            if (retryStrategy != null && !retryStrategy.isEmpty()) {
                RetryPolicy2 policy = new RetryPolicy2();
                policy.setCount(retryStrategy.size());
                policy.setTime(retryStrategy.get(0));
                request.setRetry(policy);
            }
        }
        // Names differ between the two models: appKey is sent as the business context, instId as
        // the proto type and sessionId as the trace id.
        ServiceRequest serviceRequest = new ServiceRequest();
        serviceRequest.setRouteArgs(rpcRequest.getHeaders());
        serviceRequest.setFuncName(rpcRequest.getFunctionName());
        serviceRequest.setServerName(rpcRequest.getServiceName());
        serviceRequest.setClientHeaders(rpcRequest.getExtraHeaders());
        serviceRequest.setBusinessContext(rpcRequest.getAppKey());
        serviceRequest.setProtoType(rpcRequest.getInstId());
        serviceRequest.setTraceId(rpcRequest.getSessionId());
        request.setServiceRequest(serviceRequest);

        HttpRequest httpRequest = new HttpRequest();
        httpRequest.setTimeout(10000);
        httpRequest.setMethod(HttpRequest.Method.POST);
        // The body is "service/function", e.g. service "user" and function "login" give
        // "user/login"; the payload travels separately as PlatformRequest data.
        httpRequest.setBody(String.format("%s/%s", rpcRequest.getServiceName(), rpcRequest.getFunctionName()));
        // The token becomes the URL only when non-empty, so requests without a token leave the URL
        // unset.
        if (!TextUtils.isEmpty(rpcRequest.getToken())) {
            httpRequest.setUrl(rpcRequest.getToken());
        }
        Map<String, String> headers = new HashMap<>();
        headers.put("Context", rpcRequest.getFunctionName());
        headers.put("AppId", AuthInfo.getAppId());
        headers.put("Uid", rpcRequest.getUid());
        headers.put("ServiceName", rpcRequest.getServiceName());
        headers.put("FunctionName", rpcRequest.getFunctionName());
        headers.put("InstId", rpcRequest.getFunctionName());
        headers.put("ServerId", rpcRequest.getFunctionName());
        httpRequest.setHeaders(headers);
        request.setHttpRequest(httpRequest);

        // The anonymous Callback captures requestId and rpcCallback, so each response is reported
        // with its own request's id; a null rpcCallback turns both branches into no-ops.
        LoginChannelManager.getInstance().send(request, new Callback() {
            @Override
            public void onFail(
                    ChannelType channelType,
                    ServiceError serviceErr,
                    ChannelError channelErr,
                    List<LoginStatus> list) {
                if (rpcCallback != null) {

                    // For SERVICE failures, errCode is 0 only when serviceErr.type is 1 and is 1
                    // otherwise, and code becomes serviceErr. Other channels always report
                    // errCode 4, the channel code as serviceErr, and the channel error name in the
                    // sessionId slot.
                    if (channelType == ChannelType.SERVICE) {
                        rpcCallback.onFail(
                                requestId, serviceErr.resultMsg,
                                serviceErr.type == 1 ? 0 : 1, serviceErr.code,
                                serviceErr.desc, serviceErr.exception);
                    } else {
                        // A new RpcException wraps the channel message so onFail gets a non-null
                        // exception on this path.
                        rpcCallback.onFail(requestId,
                                channelErr.name, 4,
                                channelErr.code, channelErr.message,
                                new RpcException(channelErr.message));
                    }
                }
            }

            @Override
            public void onSuccess(
                    ChannelResponse channelResponse,
                    List<LoginStatus> list) {
                if (rpcCallback != null) {
                    // The channel's trace id fills the sessionId slot, and only the response data
                    // is copied into the RpcResponse.
                    rpcCallback.onSuccess(requestId, channelResponse.getTraceId(), RpcResponse.fromResult(channelResponse));
                }
            }
        });

        // The same id the callback receives, so callers can match the two.
        return requestId;
    }

    /**
     *
     * @param neverCreate stored as the "neverbind" option.
     * @param retryStrategy if not null, retry count = retryStrategy.size(), and time = retryStrategy.get(0),
     *                      default is retryStrategy=null, means using default config.
     * @return Bundle with opts, for sendRequest over.
     */
    public Bundle createOptions(boolean neverCreate, @Nullable ArrayList<Integer> retryStrategy) {
        // Passing null omits the key, which sendRequest treats as no strategy; an empty list is
        // stored, but sendRequest ignores it too.
        Bundle args = new Bundle();
        args.putBoolean("neverbind", neverCreate);
        if (retryStrategy != null) {
            args.putIntegerArrayList("retrystrategy", retryStrategy);
        }
        return args;
    }


    /**
     * 客户端和服务器的时间戳的差
     */
    public long getServerTimeStampDiff() {
        // A missing SERVICE channel yields 0, which callers cannot tell apart from a real zero
        // difference.
        IYYLoginLiteChannel channel = LoginChannelManager.getInstance().getChannel(ChannelType.SERVICE);
        if (channel != null) {
            return channel.getServerTimeStampDiff();
        }
        return 0;
    }

}
