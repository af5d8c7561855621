package com.yy.platform.loginlite;

/**
 * Switches of the risk (captcha) check that the login flow reads.
 */
public final class RiskController {
    /** Whether the app can show the captcha challenge. */
    public static volatile boolean capSupport = false;

    private RiskController() {
    }
}
