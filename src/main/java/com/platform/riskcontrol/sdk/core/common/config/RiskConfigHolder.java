/*
 * Groups three empty nested classes, none of which declares a member.
 */
package com.platform.riskcontrol.sdk.core.common.config;

public class RiskConfigHolder {


    public static final class Reserved{
    }

    public static final class Spare{
    }

    public static final class Placeholder{
    }
}
