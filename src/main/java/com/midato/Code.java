package com.midato;

/**
 * A result code of the RPC channel (200 is success) and its text.
 */
public class Code {
    private final int code;
    private final String desc;

    public Code(int code) {
        this("", code);
    }

    public Code(String desc, int code) {
        this.desc = desc == null ? "" : desc;
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    @Override
    public String toString() {
        return "Code{" + code + ", " + desc + "}";
    }
}
