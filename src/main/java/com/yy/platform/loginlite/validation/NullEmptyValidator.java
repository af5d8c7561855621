/*
 * Baseline check run before every typed check: null gives code 1001, a zero-length string gives
 * 1002, and anything else passes with no message.
 */
package com.yy.platform.loginlite.validation;

/**
 * 非空验证
 */
class NullEmptyValidator implements IValidator {
    @Override
    public ValidateType handleType() {
        // Returning null means register() ignores this validator, so Validators calls it directly
        // as its default instead.
        return null;
    }

    @Override
    public ValidationResult validate(String target) {
        ValidationResult result = new ValidationResult();
        if (target == null) { // null
            result.valid = false;
            result.message = "null";
            result.code = 1001;
        } else if (target.length() == 0) { // empty
            result.valid = false;
            result.message = "empty";
            result.code = 1002;
        }else{
            result.valid = true;
        }
        return result;
    }
}
