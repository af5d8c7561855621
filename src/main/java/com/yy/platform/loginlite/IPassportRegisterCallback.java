package com.yy.platform.loginlite;

public interface IPassportRegisterCallback {
    void onSuccess(int requestId, YYInfo info);

    void onFail(int requestId, int codeType, int resCode, String resDesc);

    void onNext(int requestId, int authCode, String authDesc, NextVerify dynVerify);
}
