package com.platform.riskcontrol.sdk.core;

/**
 * Receives the outcome of a risk challenge: the verify info and the result code (0 passed,
 * negative for a local failure).
 */
public interface IVerifyResult<T> {
    void onVerifyResult(T verifyInfo, int resultCode);
}
