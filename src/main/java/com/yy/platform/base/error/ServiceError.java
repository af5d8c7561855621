package com.yy.platform.base.error;

/**
 * A failed service-channel request: type 1 is a server error (code is the server's result code),
 * any other type an SDK error; displayCode, source and desc are what the user is shown.
 */
public class ServiceError {
    public int resultCode;
    public String resultMsg = "";
    public int type;
    public int code;
    public Exception exception;
    public int displayCode;
    public int source;
    public String desc = "";

    @Override
    public String toString() {
        return "ServiceError{resultCode=" + resultCode + ", resultMsg='" + resultMsg + "', type=" + type
                + ", code=" + code + ", displayCode=" + displayCode + ", source=" + source + ", desc='" + desc + "'}";
    }
}
