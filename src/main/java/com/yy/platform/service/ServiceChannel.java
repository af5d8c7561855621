/*
 * Login channel that sends a PlatformRequest as an RPC call through YYServiceCore and reports the
 * outcome to the caller's Callback. send copies the ServiceRequest fields into RPC parameters and
 * puts retry settings into a Bundle. It then returns whatever rpcCall returns. The anonymous
 * callback turns success into a ChannelResponse and failure into a ServiceError, each paired with
 * a one-element LoginStatus list timed from the moment send started. The other methods delegate to
 * YYServiceCore or return fixed values.
 */
package com.yy.platform.service;

import android.os.Bundle;

import com.yy.platform.base.Callback;
import com.yy.platform.base.ChannelResponse;
import com.yy.platform.base.ChannelType;
import com.yy.platform.base.IBaseLog;
import com.yy.platform.base.IYYLoginLiteChannel;
import com.yy.platform.base.LogWrapper2;
import com.yy.platform.base.LoginStatus;
import com.yy.platform.base.error.ServiceError;
import com.yy.platform.base.request.PlatformRequest;
import com.yy.platform.base.request.RetryPolicy2;
import com.yy.platform.base.request.ServiceRequest;
import com.yy.platform.baseservice.ConstCode;
import com.yy.platform.baseservice.IRPCChannel;
import com.yy.platform.baseservice.YYServiceCore;
import com.yy.platform.baseservice.task.RPCTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

class ServiceChannel implements IYYLoginLiteChannel {
    private LogWrapper2 channelDelegate;
    /**
     * Overwritten on every send; the callbacks use the local reqStartTime copy, so overlapping
     * sends keep their own start time.
     */
    private long startTime;

    public ServiceChannel(IBaseLog log) {
        channelDelegate = new LogWrapper2(log);
    }

    @Override
    public int send(PlatformRequest request, Callback cb) {
        // Returns -1 without ever calling cb when the request, its ServiceRequest or the callback
        // is missing.
        if (null == request || null == cb || null == request.getServiceRequest()) {
            channelDelegate.debug(ServiceChannelRegistry.getChannelName(), "request or callback maybe is null");
            return -1;
        }

        startTime = System.currentTimeMillis();
        final long reqStartTime = startTime;
        ServiceRequest serviceReq = request.getServiceRequest();
        RPCTask.RequestParam rpcParam = new RPCTask.RequestParam(serviceReq.getBusinessContext(), serviceReq.getServerName(),
                serviceReq.getFuncName(), request.getData(), serviceReq.getProtoType(), serviceReq.getRouteArgs(),
                serviceReq.getClientHeaders(), serviceReq.getTraceId());

        Bundle params = new Bundle();
        params.putBoolean("neverbind", true);
        RetryPolicy2 retry = request.getRetry();
        // Retry needs both a positive count and a positive time. The strategy is a list of count
        // copies of the time; e.g. count 3 and time 2000 give [2000, 2000, 2000].
        if (retry != null && retry.getCount() > 0 && retry.getTime() > 0) {
            int retryCount = retry.getCount();
            params.putIntegerArrayList("retrystrategy",
                    new ArrayList<Integer>(Collections.nCopies(retryCount, new Integer(retry.getTime()))));
        }
        // rpcCall's return value becomes send's result directly.
        return YYServiceCore.getInstance().rpcCall(rpcParam, params, null, new IRPCChannel.RPCCallbackWithTrace() {
            @Override
            public void onSuccess(int seq, String traceId, Object callResponse) {
                // The response object is cast to RPCTask.ResponseParam, and only its mResponseData
                // is passed on as the ChannelResponse data.
                handleSuccess(seq, traceId, (RPCTask.ResponseParam)callResponse);
            }

            public void handleSuccess(int seq, String traceId, RPCTask.ResponseParam callResponse) {
                long endTime = System.currentTimeMillis();
                LoginStatus status = LoginStatus.success(ChannelType.SERVICE, reqStartTime, endTime);
                List<LoginStatus> statuses = new LinkedList<LoginStatus>();
                statuses.add(status);

                ChannelResponse ret = new ChannelResponse();
                ret.setType(ChannelType.SERVICE);
                ret.setData(callResponse.mResponseData);
                // The RPC sequence number doubles as the request id.
                ret.setRequestId(seq);
                ret.setTraceId(traceId);
                cb.onSuccess(ret, statuses);
            }

            @Override
            public void onFail(int seq, String traceId, int errorClass, int code, Exception type) {
                long endTime = System.currentTimeMillis();
                ServiceError serviceError = new ServiceError();
                // resultCode and resultMsg carry the sequence number and trace id, not a server
                // result.
                serviceError.resultCode = seq;
                serviceError.resultMsg = traceId;
                serviceError.type = errorClass;
                serviceError.code = code;
                serviceError.exception = type;
                // errorClass 为 1 时表示服务端错误
                if (errorClass != 1) {
                    // Here the displayed code is the error class, and source 1 pairs it with the
                    // SDK code descriptions. The else branch shows the server's code with source 2
                    // and server descriptions.
                    serviceError.displayCode = errorClass;
                    serviceError.source = 1;
                    serviceError.desc = ConstCode.SdkResCode.desc(errorClass);
                } else {
                    serviceError.displayCode = code;
                    serviceError.source = 2;
                    serviceError.desc = ConstCode.SrvResCode.desc(code);
                }
                LoginStatus status = new LoginStatus();
                status.channel = ChannelType.SERVICE;
                status.isSuccess = false;
                status.message = serviceError.desc;
                status.code = serviceError.displayCode;
                status.startTime = reqStartTime;
                status.endTime = endTime;
                List<LoginStatus> statuses = new LinkedList<LoginStatus>();
                statuses.add(status);
                // The response argument is null on failure, and the single status repeats the
                // displayed code and description.
                cb.onFail(ChannelType.SERVICE, serviceError, null, statuses);
            }
        });
    }

    @Override
    public void init() {

    }

    @Override
    public void destroy() {
    }

    @Override
    public ChannelType getChannelType() {
        return ChannelType.SERVICE;
    }

    @Override
    public int getNetOptimizeSwitch() {
        return YYServiceCore.getInstance().getNetOptimizeSwitch();
    }
    
    @Override
    public long getServerTimeStampDiff() {
        return YYServiceCore.getInstance().getServerTimeStampDiff();
    }

    @Override
    public boolean isChangeChannel(int resultCode) {
        // Always false, so no result code from this channel reports a need to change channel.
        return false;
    }
}
