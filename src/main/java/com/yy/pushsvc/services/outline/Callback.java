package com.yy.pushsvc.services.outline;

/** Result of an outline-message request: the HTTP status with the body or the error text. */
public interface Callback {
    void onSuccess(int code, String rspText);

    void onFailed(int code, String error);
}
