// Stand-in for JVerification one-key login (cn.jiguang.verifysdk, not served): the answer to loginAuth: code 6000 with the login token, or a failure code.
package cn.jiguang.verifysdk.api;

public interface VerifyListener {
    void onResult(int code, String content, String operator);
}
