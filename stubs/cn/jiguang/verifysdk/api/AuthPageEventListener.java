// Stand-in for JVerification one-key login (cn.jiguang.verifysdk, not served): events of the auth page (shown, closed,
// privacy box checked 6 / unchecked 7, login clicked 8).
package cn.jiguang.verifysdk.api;

public abstract class AuthPageEventListener {
    public abstract void onEvent(int cmd, String msg);
}
