package com.yy.platform.loginlite;

/**
 * The signed-in account as the login server answers it.
 */
public class YYInfo {
    public long mUid;
    public String mCredit = "";
    public boolean mIsNewUser;
    /** Server time in seconds. */
    public long mTS;
    public String mUrl = "";
    public String mobileMask = "";

    @Override
    public String toString() {
        return "YYInfo{mUid=" + mUid + ", mIsNewUser=" + mIsNewUser + ", mTS=" + mTS + "}";
    }
}
