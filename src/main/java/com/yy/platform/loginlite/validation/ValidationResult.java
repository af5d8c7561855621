/*
 * Mutable result holder: validity flag, optional message, numeric code (default 0).
 */
package com.yy.platform.loginlite.validation;

public class ValidationResult {
    public boolean valid;
    public String message;
    public int code;
}
