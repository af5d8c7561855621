package com.yy.platform.loginlite;

public interface IPasswordLoginCallback {
    void onSuccess(int requestId, YYInfo user);

    void onFail(int requestId, int codeType, int resCode, String resDesc);

    void onNext(int requestId, int authCode, String authDesc, NextVerify dynVerify);
}
