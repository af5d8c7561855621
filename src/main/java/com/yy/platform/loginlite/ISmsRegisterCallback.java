package com.yy.platform.loginlite;

public interface ISmsRegisterCallback {
    void onSuccess(int requestId, YYInfo info);

    void onFail(int requestId, int codeType, int resCode, String resDesc);
}
