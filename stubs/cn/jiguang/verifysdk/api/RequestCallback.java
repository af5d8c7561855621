// Stand-in for JVerification one-key login (cn.jiguang.verifysdk, not served): the answer to init.
package cn.jiguang.verifysdk.api;

public interface RequestCallback<T> {
    void onResult(int code, T msg);
}
