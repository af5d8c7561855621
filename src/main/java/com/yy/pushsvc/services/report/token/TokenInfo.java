/*
 * Holds one third-party push token with its channel type, uploaded flag and timestamp, and
 * converts it to and from a JSON array string.
 */
package com.yy.pushsvc.services.report.token;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TokenInfo {

    private String type;
    private String token;
    private boolean hasUploaded;
    private long timeMills;

    /**
     * Two instances are equal only when both tokens are non-empty and match; type, flag and time
     * are ignored. Two distinct instances with empty tokens are never equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;


        TokenInfo tokenInfo = (TokenInfo) obj;
        if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(tokenInfo.token)) {
            return token.equals(tokenInfo.token);
        }
        return false;
    }

    /**
     * Wraps the single object in an array so that fromJson can read it back. The "" +
     * concatenation writes a null type or token as the string "null", and any failure returns "".
     */
    public String toJson() {
        try{
            JSONArray jsonArray = new JSONArray();
            JSONObject obj = new JSONObject();
            jsonArray.put(obj);
            obj.putOpt("type", "" + type);
            obj.put("token", "" + token);
            obj.put("hasUploaded", hasUploaded);
            obj.put("timeMills", timeMills);
            return jsonArray.toString();
        }catch (Throwable e){
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Missing fields fall back to "", false and 0. If parsing fails, items read before the failure
     * are kept, so invalid input such as "" gives an empty list.
     */
    public static List<TokenInfo> fromJson(String json) {
        List<TokenInfo> list = new ArrayList<TokenInfo>();
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                TokenInfo item = new TokenInfo();
                JSONObject jObj = array.getJSONObject(i);
                item.setType(jObj.optString("type", ""));
                item.setToken(jObj.optString("token", ""));
                item.setHasUploaded(jObj.optBoolean("hasUploaded", false));
                item.setTimeMills(jObj.optLong("timeMills", 0));
                list.add(item);
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
        return list;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public boolean isHasUploaded() {
        return hasUploaded;
    }

    public void setHasUploaded(boolean hasUploaded) {
        this.hasUploaded = hasUploaded;
    }

    public long getTimeMills() {
        return timeMills;
    }

    public void setTimeMills(long timeMills) {
        this.timeMills = timeMills;
    }
}
