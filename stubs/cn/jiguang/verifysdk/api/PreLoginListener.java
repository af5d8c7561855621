// Stand-in for JVerification one-key login (cn.jiguang.verifysdk, not served): the answer to preLogin.
package cn.jiguang.verifysdk.api;

public interface PreLoginListener {
    void onResult(int code, String message);
}
