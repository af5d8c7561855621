/*
 * Anonymous login outcome: uid and cookie, or request id with failure codes.
 */
package com.yy.platform.loginlite;

public interface IAnonymousLoginCallback {
    void onSuccess(int uid, byte[] cookie);

    void onFail(int requestId, int codeType, int resCode, String resDesc);
}
