package com.yy.platform.loginlite.utils;

import com.yy.platform.loginlite.YYInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the account the login server returns in user_data: a JSON object with uid, credit and
 * mobile_mask.
 */
public class UserInfoUtils {

    public static void unPack(String userData, YYInfo info) throws JSONException {
        JSONObject json = new JSONObject(userData);
        info.mUid = json.getLong("uid");
        info.mCredit = json.optString("credit", "");
        info.mobileMask = json.optString("mobile_mask", "");
    }
}
