/*
 * Exposes a response's status code and its body as a string.
 */
package com.yy.abtest.http;

public interface IResponse {
    int getCode();

    String getBody();
}
