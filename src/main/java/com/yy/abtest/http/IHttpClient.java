package com.yy.abtest.http;

/** Sends the SDK's config requests; DefaultHttpClient goes over OkHttp. */
public interface IHttpClient {
    void get(IRequest request, IHttpCallback httpCallback);
}
