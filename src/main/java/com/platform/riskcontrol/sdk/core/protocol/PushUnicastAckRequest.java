/*
 * Builds the acknowledgement message as a JSON string with the keys appid, uid and traceId, taken
 * from the constructor arguments.
 */
package com.platform.riskcontrol.sdk.core.protocol;

import com.platform.riskcontrol.sdk.core.common.RiskLog;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public class PushUnicastAckRequest implements IRequestProtocol{
    public String appId;
    public String uid;
    public String traceId;

    public PushUnicastAckRequest(String appId, String uid, String traceId) {
        this.appId = appId;
        this.uid = uid;
        this.traceId = traceId;
    }

    @Override
    public @NotNull String getProtocol(){
        // Stays empty if a put throws, so callers get "" rather than an exception.
        String protocolMsg = "";
        JSONObject msg = new JSONObject();
        try {
            // A null field is left out of the JSON, because JSONObject.put with a null value
            // removes the key.
            msg.put("appid",this.appId);
            msg.put("uid",this.uid);
            msg.put("traceId",this.traceId);
            protocolMsg = msg.toString();
        } catch (JSONException e) {
            RiskLog.error("PushServiceUnicastACKRequest", "constructPSCIMessageRequest error.", e);
        }
        return protocolMsg;
    }
}
