package com.yy.platform.loginlite;

/**
 * A further check the server asks for before it signs in (the dynamic verification token).
 */
public class NextVerify {
    public String mDynVer = "";

    @Override
    public String toString() {
        return "NextVerify{mDynVer=" + mDynVer + "}";
    }
}
