package com.platform.riskcontrol.sdk.core.protocol;

import com.platform.riskcontrol.sdk.core.IVerifyResult;

/**
 * A JSON message from the risk-control server, read into the response's fields.
 */
public interface IBaseJsonResponse {
    void parserResponse(String json, IVerifyResult<String> callback);
}
