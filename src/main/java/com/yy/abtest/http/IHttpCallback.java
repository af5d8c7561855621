/*
 * Reports a request's outcome: either a response object or a failure message.
 */
package com.yy.abtest.http;

public interface IHttpCallback {
    void onResponse(IResponse response);

    void onFail(String msg);
}
