/*
 * Checks a phone number in three steps, stopping at the first failure. It must be digits only
 * (code 1100) and start with "00" (1101). When a current region code is available, that code must
 * also follow right after the "00" (1102).
 */
package com.yy.platform.loginlite.validation;

import com.yy.platform.loginlite.utils.CountryHelper;

/**
 * 手机号码验证
 */
class PhoneNumberValidator implements IValidator {

    private void checkRegionCode(ValidationResult result, String target) {
        String regionCode = CountryHelper.getCurrentRegionCode();
        if (regionCode == null || regionCode.length() <= 0) {
            return;
        }
        int len = regionCode.length();
        // Skips the check when the number is too short to hold the code after the two-character
        // prefix; e.g. a two-character code is compared only when target has at least four
        // characters.
        if (len > target.length() - 2) {
            return;
        }
        String tsub = target.substring(2, len + 2);
        // On mismatch only valid and code change, so message stays null.
        if (!regionCode.equals(tsub)) {
            result.valid = false;
            result.code = 1102;
        }
    }
    @Override
    public ValidateType handleType() {
        return ValidateType.PHONENUMBER;
    }

    @Override
    public ValidationResult validate(String target) {
        ValidationResult ret = new ValidationResult();
        ret.valid = true;

        // The pattern needs at least one digit, so an empty string also fails here with 1100.
        if (!target.matches("^[0-9]+$")) { // phone number must be all number
            ret.valid = false;
            ret.message = "phone number must be all number";
            ret.code = 1100;
        }else if (!target.startsWith("00")) { // phone number must be start with 00
            ret.valid = false;
            ret.message = "phone number must be start with 00";
            ret.code = 1101;
        }else { // check region code
            checkRegionCode(ret, target);
            return ret;
        }

        return ret;
    }
}
