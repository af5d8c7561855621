package com.platform.riskcontrol.sdk.core.common;

/**
 * Gives the risk-control pages a fresh ticket of the signed-in user.
 */
public interface IToken {
    String onUpdateToken();
}
