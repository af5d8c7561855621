package com.platform.riskcontrol.sdk.core.protocol;

/**
 * A JSON message to the risk-control server.
 */
public interface IRequestProtocol {
    String getProtocol();
}
