/*
 * Holds one request error as passed to failure callbacks: code, description and type have only
 * getters and keep their defaults of -1, empty and 1 here, while traceId and requestId are public
 * fields without accessors.
 */
package com.yy.platform.base.error;

public class HttpError {

    public interface ErrorCode {
    }

    private int errCode = -1;
    private String errDesc = "";
    private int errType = 1;

    public String traceId = "";

    public int getErrType() {
        return errType;
    }

    public int getErrCode() {
        return errCode;
    }

    public String getErrDesc() {
        return errDesc;
    }

    public int requestId;

    @Override
    public String toString() {
        return "HttpError{" +
                "errCode=" + errCode +
                ", errDesc='" + errDesc + '\'' +
                ", traceId='" + traceId + '\'' +
                ", requestId=" + requestId +
                ", errType=" + errType +
                '}';
    }
}
