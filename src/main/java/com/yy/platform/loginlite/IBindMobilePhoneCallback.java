package com.yy.platform.loginlite;

public interface IBindMobilePhoneCallback {
    void onSuccess(int requestId);

    void onFail(int requestId, int codeType, int resCode, String resDesc);

    void onNext(int requestId, NextVerify dynVerify);
}
