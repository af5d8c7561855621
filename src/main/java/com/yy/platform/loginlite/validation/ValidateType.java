/*
 * Keys of the validator registry; the constructor argument is not stored.
 */
package com.yy.platform.loginlite.validation;

public enum ValidateType {
    PHONENUMBER("phoneNumber");

    ValidateType(String type) {
    }
}
