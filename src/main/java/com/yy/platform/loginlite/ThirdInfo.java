package com.yy.platform.loginlite;

/**
 * The account a third-party (WeChat, QQ ...) login signed in as.
 */
public class ThirdInfo {
    public long mUid;
    public String mCredit = "";
    public boolean mIsNewUser;
    public long mTS;
    public String mChannel = "";
    public String mBizParam = "";
    public String mExt = "";
    /** The third party's profile as JSON (nickname, avatar ...), or null. */
    public String mThirdInfo;

    @Override
    public String toString() {
        return "ThirdInfo{mUid=" + mUid + ", mIsNewUser=" + mIsNewUser + ", mChannel=" + mChannel + "}";
    }
}
