package com.yy.platform.loginlite;

public interface IBaseCallBack {
    void onSuccess(int requestId);

    void onFail(int requestId, int codeType, int resCode, String resDesc);
}
