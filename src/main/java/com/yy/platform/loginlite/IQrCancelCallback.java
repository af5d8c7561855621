package com.yy.platform.loginlite;

/**
 * Answer of a QR-code login step; on success the server's app info (when it sends one).
 */
public interface IQrCancelCallback {
    void onSuccess(int requestId, Object appInfo);

    void onFail(int requestId, int codeType, int resCode, String resDesc);
}
