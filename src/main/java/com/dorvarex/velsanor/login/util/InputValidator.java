/*
 * Checks login form input: all-digit strings, phone numbers, SMS codes and password length.
 */
package com.dorvarex.velsanor.login.util;

import android.text.TextUtils;

import com.dorvarex.velsanor.framework.appconfig.AppConfigKey;
import com.dorvarex.velsanor.framework.appconfig.AppConfigV2;

public class InputValidator {

    public static boolean isDigits(String src) {
        if (TextUtils.isEmpty(src)) {
            return false;
        }
        return src.matches("\\d+");
    }

    public static boolean isPhoneNumber(String number) {
        // Accepts 11 or 12 digits only; 10 or 13 digits fail.
        return isDigits(number) && number.length() >= 11 && number.length() <= 12;
    }

    public static boolean isSmsCode(String smsCode) {
        // The required length is read from app config on every call, so it follows config changes.
        int codeLength = AppConfigV2.INSTANCE.getInt(AppConfigKey.LOGIN_SMS_CODE_LENGTH);
        return isDigits(smsCode) && smsCode.length() == codeLength;
    }

    public static boolean isPasswordLength(String password) {
        // Counts chars with both bounds inclusive, so lengths 8 and 20 pass; a null password
        // throws.
        return password.length() >= 8 && password.length() <= 20;
    }
}
