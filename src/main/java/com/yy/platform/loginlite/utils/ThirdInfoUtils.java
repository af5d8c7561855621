/*
 * Copies a third-party login's data JSON into a ThirdInfo's fields. Only uid is required; every
 * other field falls back to empty text, false or 0 when it is absent.
 */
package com.yy.platform.loginlite.utils;

import com.yy.platform.loginlite.ThirdInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the account a third-party login returns in its data JSON.
 */
public class ThirdInfoUtils {

    public static void unPack(JSONObject json, ThirdInfo info) throws JSONException {
        // getLong throws JSONException when uid is missing or can't be read as a number, and
        // because this assignment runs first, info is then left untouched.
        info.mUid = json.getLong("uid");
        info.mCredit = json.optString("credit", "");
        info.mIsNewUser = json.optBoolean("isnewuser", false);
        info.mTS = json.optLong("time", 0);
        info.mChannel = json.optString("channel", "");
        info.mBizParam = json.optString("bizparam", "");
        info.mExt = json.optString("ext", "");
        info.mThirdInfo = json.optString("thirdinfo", "");
    }
}
