package com.yy.platform.loginlite;

public interface IThirdLoginCallback {
    void onSuccess(int requestId, ThirdInfo thirdInfo);

    void onFail(int requestId, int codeType, int resCode, String resDesc, String stoken);
}
