package com.platform.riskcontrol.sdk.core.common;

/**
 * Outcome of one risk-control request.
 */
public interface IResult<T> {
    void onSuccess(T result);

    void onFail(int errorCode, String errorMessage);
}
