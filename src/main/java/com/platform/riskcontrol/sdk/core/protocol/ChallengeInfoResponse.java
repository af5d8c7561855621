/*
 * Parses a challenge payload at construction time into a ChallengeJsonInfo, which callers then
 * read from the challengeInfo field. The outer JSON must carry cainfo and extjson as strings and
 * uiheight, uiwidth and rid as integers. cainfo is itself a JSON string holding the display mode,
 * methods, type and request state. A non-empty extjson adds app, device, IP, language, purpose and
 * user details. The callback is used only to report -3, never on success.
 */
package com.platform.riskcontrol.sdk.core.protocol;

import com.platform.riskcontrol.sdk.core.IVerifyResult;
import com.platform.riskcontrol.sdk.core.common.RiskLog;
import com.platform.riskcontrol.sdk.core.model.ChallengeJsonInfo;

import org.json.JSONObject;

public class ChallengeInfoResponse implements IBaseJsonResponse{

    public String tag = "ChallengeInfoRespone";
    public ChallengeJsonInfo challengeInfo = new ChallengeJsonInfo();

    public ChallengeInfoResponse(String challengeInfoResult, IVerifyResult<String> callback){
        parserResponse(challengeInfoResult,callback);
    }

    /**
     * A null or empty input reports -3 to the callback. A missing required key throws, is logged,
     * and leaves challengeInfo null, which the caller answers with -3.
     */
    @Override
    public void parserResponse(String challengeInfoResult, IVerifyResult<String> callback) {
        try{
            if(challengeInfoResult != null && !challengeInfoResult.equals("")){
                if (challengeInfoResult == null || challengeInfoResult.equals("")) {
                    if(callback != null)
                        callback.onVerifyResult("", -3);
                    RiskLog.errorFormatted(tag,"parseJsonToChallengeInfo-----challenge_extension == null");
                    return;
                }

                // All five outer keys are read before cainfo is checked, so a missing uiheight
                // throws before the empty-cainfo branch can report -3.
                JSONObject json = new JSONObject(challengeInfoResult);
                String cainfoStr = json.getString("cainfo");
                String extjsonStr = json.getString("extjson");
                int uiHeight = json.getInt("uiheight");
                int uiWidth = json.getInt("uiwidth");
                int rid = json.getInt("rid");

                // An empty cainfo returns with challengeInfo still holding its untouched defaults,
                // not null.
                if(cainfoStr == null || cainfoStr.equals("")){
                    RiskLog.errorFormatted(tag,"parseJsonToChallengeInfo-----cainfoJson == null");
                    if(callback != null)
                        callback.onVerifyResult("", -3);
                    return;
                }

                RiskLog.info(tag,"parseJsonToChallengeInfo-----cainfoJson:"+cainfoStr);
                JSONObject cainfoJson = new JSONObject(cainfoStr);
                challengeInfo.h5mode = cainfoJson.getString("h5mode");
                // methods is read as an int and stored as text, so 3 becomes "3". A value that is
                // not a number throws.
                challengeInfo.methods = cainfoJson.getInt("methods")+"";
                challengeInfo.h5modeVal = cainfoJson.getString("h5modeval");
                challengeInfo.type = cainfoJson.getString("type");
                challengeInfo.reqState = cainfoJson.getString("reqstate");


                RiskLog.info(tag,"unpackSvcData-----extjson:"+extjsonStr);
                // extjson must exist as a key but may be empty, in which case the six detail
                // fields keep their defaults.
                if(extjsonStr != null && !extjsonStr.equals("")){
                    JSONObject extjson = new JSONObject(extjsonStr);
                    challengeInfo.appId = extjson.getString("appId");
                    challengeInfo.deviceId = extjson.getString("deviceId");
                    challengeInfo.ip = extjson.getString("ip");
                    challengeInfo.lang = extjson.getString("lang");
                    challengeInfo.purpose = extjson.getString("purpose");
                    challengeInfo.uid = extjson.getString("uid");
                }
                challengeInfo.uiHeight = uiHeight;
                challengeInfo.uiWidth = uiWidth;
                // rid is kept as a string, so 7 becomes "7".
                challengeInfo.ruleId = rid+"";
                RiskLog.info(tag,"parseJsonToChallengeInfo-----challengeJsonInfo:"+challengeInfo.toString());
            } else {
                if (callback != null) {
                    callback.onVerifyResult("", -3);
                }
            }
        } catch(Exception e){
            // Exceptions are logged here, and the half-filled challenge is dropped.
            e.printStackTrace();
            RiskLog.errorFormatted(tag,"unpackSvcData-----e.getMessage():"+e.getMessage());
            // Because the object is nulled, callers must null-check challengeInfo, and no callback
            // is made on this path.
            challengeInfo = null;
        }
    }
}
