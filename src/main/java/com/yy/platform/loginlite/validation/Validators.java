/*
 * Static registry mapping each ValidateType to at most one validator. validate always runs the
 * null/empty check first and consults the typed validator only when that passes.
 */
package com.yy.platform.loginlite.validation;

import java.util.HashMap;
import java.util.Map;

public class Validators {
    private static Map<ValidateType, IValidator> validators = new HashMap<>(); 
    private static NullEmptyValidator defaultValidator = new NullEmptyValidator();
    static {
        register(new PhoneNumberValidator());
    }

    public static ValidationResult validate(ValidateType type, String target) {
        // With a null type, no registered validator, or a null typed result, the null/empty result
        // is returned as is.
        ValidationResult result = defaultValidator.validate(target);
        if (type == null) {
            return result;
        }
        if (result.valid) {
            IValidator tv = validators.get(type);
            if (tv != null) {
                ValidationResult tr = tv.validate(target);
                if (tr != null) {
                    return tr;
                }
            }
        }
        return result;
    }

    public static void register(IValidator validator) {
        if (null == validator) {
            return;
        }
        ValidateType validateType = validator.handleType();
        if (null == validateType) {
            return;
        }
        // First registration wins, so later registrations for the same type, including one for the
        // phone type added in the static block, are ignored.
        if (validators.containsKey(validateType)) {  // 不覆盖
            return;
        }
        validators.put(validateType, validator);
    }

}
