package com.yy.pushsvc.newregist;

/**
 * Which platform registers the vendor tokens: the push middle platform, the business app, or both.
 */
public enum RegisterType {
    MID_PLATFORM,
    BIZ_PLATFORM,
    MID_BIZ_PLATFORM
}
