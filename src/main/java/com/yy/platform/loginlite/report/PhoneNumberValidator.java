/*
 * Checks a phone number with the shared validators and, only when it is invalid, reports a
 * check_phone_number count carrying the validator's message and code under the caller's interface
 * name.
 */
package com.yy.platform.loginlite.report;

import com.yy.platform.loginlite.validation.ValidateType;
import com.yy.platform.loginlite.validation.ValidationResult;
import com.yy.platform.loginlite.validation.Validators;

public class PhoneNumberValidator {
    public static void checkPhoneNumber(final String interName, final String phoneNumber) {
        //手机号格式检查,非法
        ValidationResult phoneResult = Validators.validate(ValidateType.PHONENUMBER, phoneNumber);
        if (!phoneResult.valid) {
            CountReporter.reportCount("check_phone_number", interName, phoneResult.message, phoneResult.code);
        }
    }
}
