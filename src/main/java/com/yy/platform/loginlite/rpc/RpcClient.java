/*
 * Turns an RpcRequest into one ServiceRequest that carries both a service-channel header and an
 * HTTP POST description, sends it through ChannelManager, and reports the outcome to the caller's
 * RpcCallback under an id from a shared counter. Successful responses are parsed by
 * RpcResponseParser, and failures become result codes offset by the channel that failed. The
 * options Bundle built by newOptions feeds createRetry, which turns its integer list into the
 * retry strategy attached to the request. The singleton also exposes the service channel's server
 * clock difference.
 */
package com.yy.platform.loginlite.rpc;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.protobuf.InvalidProtocolBufferException;
import com.yy.platform.base.Callback;
import com.yy.platform.base.ChannelType;
import com.yy.platform.base.IYYLoginLiteChannel;
import com.yy.platform.base.ChannelInfo;
import com.yy.platform.base.ChannelManager;
import com.yy.platform.base.ServiceResponse;
import com.yy.platform.base.error.HttpError;
import com.yy.platform.base.error.ServiceError;
import com.yy.platform.base.request.HttpRequest;
import com.yy.platform.base.request.RequestHeader;
import com.yy.platform.base.request.RetryStrategy;
import com.yy.platform.base.request.ServiceRequest;
import com.yy.platform.loginlite.AuthInfo;
import com.yy.platform.loginlite.LoginLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public enum RpcClient {
    INSTANCE;

    private static final String OPT_NEVERBIND = "neverbind";
    private static final String OPT_RETRYSTRATEGY = "retrystrategy";
    /**
     * Shared by all calls; incrementAndGet makes the first id 1 and keeps ids distinct across
     * threads, and rpcCall returns the same id it later passes to the callback.
     */
    private static final AtomicInteger ID = new AtomicInteger();

    /**
     * @param rpcRequest
     * @param options      扩展参数
     * @param rpcCallback
     */
    public int rpcCall(@NonNull final RpcRequest rpcRequest, Bundle options, @Nullable final RpcCallback rpcCallback) {
        // 序号递增
        final int requestId = ID.incrementAndGet();

        // for websocket下的request
        ServiceRequest serviceReq = new ServiceRequest();
        serviceReq.setData(rpcRequest.getData());
        // Null when the options carry no non-empty retry list; see createRetry.
        serviceReq.setRetryStrategy(createRetry(options));

        // for service的请求参数
        RequestHeader requestHeader = new RequestHeader();
        requestHeader.setProtocolType(rpcRequest.getProtocolType());
        requestHeader.setFunctionName(rpcRequest.getFunctionName());
        requestHeader.setServiceName(rpcRequest.getServiceName());
        requestHeader.setRouteArgs(rpcRequest.getRouteArgs());
        requestHeader.setContext(rpcRequest.getContext());
        requestHeader.setServerId(rpcRequest.getServerId());
        requestHeader.setInstId(rpcRequest.getInstId());
        serviceReq.setHeader(requestHeader);

        // 如果使用http需要填写该字段!
        final HttpRequest httpReq = new HttpRequest();
        httpReq.setMethod(HttpRequest.Method.POST);
        // The path joins service name and function name with a slash, e.g. service "auth" and
        // function "login" give "auth/login"; the host is set only when the request names one.
        String url = String.format("%s/%s", rpcRequest.getServiceName(), rpcRequest.getFunctionName());
        httpReq.setUrl(url);
        if (!TextUtils.isEmpty(rpcRequest.getHttpHost()))
            httpReq.setHost(rpcRequest.getHttpHost());
        Map<String, String> map = new HashMap<>();
        map.put("Context", rpcRequest.getFunctionName());
        map.put("AppId", AuthInfo.getAppId());
        map.put("Uid", rpcRequest.getUid());
        map.put("ServiceName", rpcRequest.getServiceName());
        map.put("FunctionName", rpcRequest.getFunctionName());
        map.put("InstId", rpcRequest.getFunctionName());
        map.put("ServerId", rpcRequest.getFunctionName());
        httpReq.setHeaders(map);
        serviceReq.setHttpRequest(httpReq);
        // The channel that answered is reported through channelType; the anonymous callback
        // captures requestId and rpcRequest for reporting and logging.
        ChannelManager.getInstance().send(serviceReq, new Callback() {
            @Override
            public void onSuccess(ChannelType channelType, ServiceResponse serviceResponse, List<ChannelInfo> allChannels) {
                // Without a callback the outcome is only logged; the request itself has already
                // been sent.
                if(rpcCallback == null) {
                    LoginLog.i("Rpc call onSuccess callback is null");
                    return;
                }
                // Parsing runs inside the try, so an InvalidProtocolBufferException or
                // RuntimeException from the parser or from rpcCallback.onSuccess is only logged,
                // and nothing else is reported to the caller for this id.
                try {
                    rpcCallback.onSuccess(
                            requestId,
                            serviceResponse.getTraceId(),
                            RpcResponseParser.parse(serviceResponse));
                } catch (InvalidProtocolBufferException | RuntimeException e) {
                    LoginLog.i("rpcCall fail serviceName: " + rpcRequest.getServiceName() + ", funcName: " + rpcRequest.getFunctionName() + ", exception: " + e.getMessage());
                }

            }

            @Override
            public void onFail(ChannelType channelType, ServiceError serviceError, HttpError httpError, List<ChannelInfo> allChannels) {
                if(rpcCallback == null) {
                    LoginLog.i("Rpc call onFail callback is null");
                    return;
                }
                // Any channel other than SERVICE is read from httpError; a service error code of 3
                // reports 10003, an HTTP code of 404 reports 20404, and an HttpError left at its
                // default -1 reports 19999.
                if (channelType == ChannelType.SERVICE) {
                    RpcErrorInfo errorInfo = new RpcErrorInfo(
                            conversionServiceCodeType(serviceError),
                            serviceError.getErrCode(),
                            serviceError.getErrDesc()
                    );
                    errorInfo.setResultCode(serviceError.getErrCode() + 10000);
                    // The raw code and description go alongside the offset code, and the
                    // description also becomes the message of a RuntimeException handed to the
                    // callback.
                    rpcCallback.onFail(requestId, serviceError.getTraceId(), serviceError.getErrCode() + 10000, serviceError.getErrCode(), serviceError.getErrDesc(), new RuntimeException(serviceError.getErrDesc()));
                } else {
                    RpcErrorInfo errorInfo = new RpcErrorInfo(
                            conversionHttpCodeType(httpError),
                            httpError.getErrCode(),
                            httpError.getErrDesc()
                    );
                    errorInfo.setResultCode(httpError.getErrCode() + 20000);
                    // traceId is read from the public field because HttpError has no getter for
                    // it.
                    rpcCallback.onFail(requestId, httpError.traceId, httpError.getErrCode() + 20000, httpError.getErrCode(), httpError.getErrDesc(), new RuntimeException(httpError.getErrDesc()));
                }
            }
        });

        return requestId;
    }

    /**
     * Returns the constant -1 regardless of any state.
     */
    public int getNetOptimizeSwitch() {
        return -1;
    }

    /**
     * Code type 1 maps to 0 and any other value to 1.
     */
    private int conversionServiceCodeType(ServiceError serviceError) {
        if (serviceError.getCodeType() == 1) {
            return 0;
        }
        return 1;
    }

    /**
     * Error type 1, which is HttpError's default, maps to 6; any other type maps to 7.
     */
    private int conversionHttpCodeType(HttpError httpError) {
        if (httpError.getErrType() == 1) {
            return 6;
        }

        return 7;
    }

    /**
     * The retry list is stored only when non-null; without it createRetry finds nothing and the
     * request gets no retry strategy.
     */
    public Bundle newOptions(boolean neverBind, @Nullable ArrayList<Integer> retryStrategy) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(OPT_NEVERBIND, neverBind);
        if (retryStrategy != null) {
            bundle.putIntegerArrayList(OPT_RETRYSTRATEGY, retryStrategy);
        }
        return bundle;
    }

    /**
     * Returns 0 when no service channel is registered, otherwise that channel's own value.
     */
    public long getServerTimeStampDiff() {
        IYYLoginLiteChannel channel = ChannelManager.getInstance().getChannel(ChannelType.SERVICE);
        if (channel != null) {
            return channel.getServerTimeStampDiff();
        }

        return 0;
    }

    /**
     * For the list [500, 1000, 2000] this yields 3 retries with an interval of 500, the later
     * elements only counting toward the total; a null Bundle, a missing key or an empty list all
     * yield null.
     */
    @Nullable
    private RetryStrategy createRetry(Bundle options) {
        // 构造重试策略：次数为列表长度，间隔取第一个元素
        if (options != null) {
            ArrayList<Integer> strategy = options.getIntegerArrayList(OPT_RETRYSTRATEGY);
            if (strategy != null && !strategy.isEmpty()) {

                RetryStrategy retry = new RetryStrategy();
                retry.setRetryCount(strategy.size());
                retry.setRetryInterval((long) strategy.get(0).intValue());
                return retry;
            }
        }
        return null;
    }
}
