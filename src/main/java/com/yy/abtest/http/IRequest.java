/*
 * Supplies the URL that an IHttpClient's get sends its request to.
 */
package com.yy.abtest.http;

public interface IRequest {
    String getUrl();
}
