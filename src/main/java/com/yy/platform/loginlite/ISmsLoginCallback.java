package com.yy.platform.loginlite;

public interface ISmsLoginCallback {
    void onSuccess(int requestId, YYInfo user);

    void onFail(int requestId, int errType, int errCode, String descption);

    void onNext(int requestId, int authCode, String authDesc, NextVerify dynVerify);
}
