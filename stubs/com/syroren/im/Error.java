// Stand-in for the Hummer IM SDK error type (com.syroren HMR core, not served).
package com.syroren.im;

import androidx.annotation.NonNull;

import java.util.Map;

public class Error {
    public static final int INTERNAL = ErrorEnum.INTERNAL_ERROR.getCode();

    public final int code;
    public final String desc;
    public final Map<String, String> extraInfo;

    public Error(int code, String desc) {
        this(code, desc, null);
    }

    public Error(int code, String desc, Map<String, String> extraInfo) {
        this.code = code;
        this.desc = desc;
        this.extraInfo = extraInfo;
    }

    public Error(ErrorEnum error, String desc) {
        this(error.getCode(), desc, null);
    }

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public Map<String, String> getExtraInfo() {
        return extraInfo;
    }

    @NonNull
    @Override
    public String toString() {
        return "Error{code=" + code + ", desc='" + desc + "', extraInfo=" + extraInfo + "}";
    }
}
