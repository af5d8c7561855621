/*
 * Contract pairing a validation kind with a check returning a result.
 */
package com.yy.platform.loginlite.validation;

interface IValidator {
    ValidateType handleType();

    ValidationResult validate(String target);
}
