// Stand-in for the Hummer IM SDK result codes (com.syroren HMR core, not served).
package com.syroren.im;

public enum ErrorEnum {
    OK(0, "ok"),
    INTERNAL_ERROR(-1, "internal error"),
    INVALID_PARAMETER(1001, "invalid parameter"),
    BAD_USER_ERROR(1003, "bad user"),
    MSG_SIZE_LIMIT_EXCEEDED(4001, "message size limit exceeded");

    private final int code;
    private final String desc;

    ErrorEnum(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
