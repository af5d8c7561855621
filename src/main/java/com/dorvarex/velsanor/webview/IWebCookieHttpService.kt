/*
 * Declares a GET request whose full URL is given per call, adding appid, otp, deviceid and
 * callback as query parameters, with the reply delivered as a WebCookieResult through an RxJava
 * Observable.
 */
package com.dorvarex.velsanor.webview

import io.reactivex.Observable
import tv.athena.http.api.annotations.Get
import tv.athena.http.api.annotations.Query
import tv.athena.http.api.annotations.Url

/**
 * WebCookie 接口定义。
 */
interface IWebCookieHttpService {

    @Get
    fun getWebCookie(@Url url: String,
                     @Query(key = "appid") appid: String,
                     @Query(key = "otp") otp: String,
                     @Query(key = "deviceid") deviceid: String,
                     @Query(key = "callback") callback: String): Observable<WebCookieResult>
}
