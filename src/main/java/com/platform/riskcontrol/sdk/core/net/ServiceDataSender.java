/*
 * Sends a challenge payload through YYServiceCore as an RPC to one of two push services and
 * reports the outcome through an IResult<String>. The success callback ignores the status and the
 * response and always answers "success". The failure callback passes on the error code and the
 * exception's message.
 */
package com.platform.riskcontrol.sdk.core.net;

import android.os.Bundle;

import com.platform.riskcontrol.sdk.core.common.IResult;
import com.platform.riskcontrol.sdk.core.common.RiskLog;
import com.yy.platform.baseservice.IRPCChannel;
import com.yy.platform.baseservice.YYServiceCore;
import com.yy.platform.baseservice.task.RPCTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class ServiceDataSender implements IRiskDataSender {

    /**
     * Five entries of 10000 each, handed to every request as the "retrystrategy" option. Because
     * the field is public, static and mutable, one change affects every later send.
     */
    public static ArrayList<Integer> retryStrategy = new ArrayList<Integer>(Collections.nCopies(5, new Integer(10000)));
    public String tag = "DataSender";

    @Override
    public void sendData(final String data, boolean nonHwPush, final IResult<String> callback) {
        HashMap<String, String> headerProperties = new HashMap<>();
        HashMap<String, String> transportContext = new HashMap<>();
        String serviceName;
        // The flag only chooses the service name; the method name and payload are the same for
        // both services.
        if (nonHwPush) {
            serviceName = "svc_anti_challenge_push";
        } else {
            serviceName = "svc_anti_challenge_push_hw";
        }
        // The payload is encoded with the platform default charset through getBytes().
        RPCTask.RequestParam param = new RPCTask.RequestParam("", serviceName, "challenge_push_response", data.getBytes(), "", headerProperties, transportContext, "");
        Bundle options = new Bundle();
        options.putBoolean("neverbind", true);
        options.putIntegerArrayList("retrystrategy", retryStrategy);
        YYServiceCore.getInstance().rpcCall(param, options, null, new IRPCChannel.RPCCallbackWithTrace() {
            @Override
            public void onSuccess(int status, String desc, Object object) {
                // The untyped callback casts the result and delegates to the overload below, so an
                // object that is not a ResponseParam throws ClassCastException.
                onSuccess(status, desc, (RPCTask.ResponseParam) object);
            };

            public void onSuccess(int num, String msg, RPCTask.ResponseParam responseParam) {
                RiskLog.info(tag, "sendByService---success");
                callback.onSuccess("success");
            }

            @Override
            public void onFail(int num, String msg, int taskStatusPro, int code, Exception e) {
                RiskLog.errorFormatted(tag, "sendByService---fail");
                callback.onFail(num, e.getMessage());
            }
        });
    }
}
