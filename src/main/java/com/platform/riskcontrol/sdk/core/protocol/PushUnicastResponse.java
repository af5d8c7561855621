/*
 * Parses a push message at construction time into six public string fields, each starting as "".
 * Keys are read with optString, so an absent key leaves "" instead of throwing, and only invalid
 * JSON is logged.
 */
package com.platform.riskcontrol.sdk.core.protocol;

import com.platform.riskcontrol.sdk.core.IVerifyResult;
import com.platform.riskcontrol.sdk.core.common.RiskLog;

import org.json.JSONException;
import org.json.JSONObject;

public class PushUnicastResponse implements IBaseJsonResponse{

    public String traceId = "";
    public String uid = "";
    public String decision = "";
    public String udbAppId = "";
    public String appId = "";
    public String challengeExtension = "";

    public PushUnicastResponse(String serviceData, IVerifyResult<String> callback){
        parserResponse(serviceData,callback);
    }

    @Override
    public void parserResponse(String challengeInfoResult, IVerifyResult<String> callback) {
        // Input that is only whitespace counts as empty here. This is the only case reported to
        // the callback, with -3.
        if(challengeInfoResult == null || "".equals(challengeInfoResult.trim())){
            if(callback != null)
                callback.onVerifyResult("", -3);
            RiskLog.errorFormatted("PushServiceUnicastResponse", "parserResponse error, jsonMsg is empty.");
            return;
        }
        try {
            JSONObject json = new JSONObject(challengeInfoResult);
            // The JSON key names differ from the field names in case and form: appid, udbappid and
            // challenge_extension.
            traceId = json.optString("traceId");
            uid = json.optString("uid");
            decision = json.optString("decision");
            udbAppId = json.optString("udbappid");
            appId = json.optString("appid");
            challengeExtension = json.optString("challenge_extension");
        } catch (JSONException e) {
            RiskLog.error("PushServiceUnicastResponse", "parserResponse error.", e);
        } catch(Exception e){
            RiskLog.error("PushServiceUnicastResponse", "parserResponse error.", e);
        }
    }
}
