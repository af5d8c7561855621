/*
 * Declares three GET requests. Each one is sent to a caller-supplied URL through @Url, and its
 * other arguments go out as query parameters named by @GetParam. Every call yields an RxJava
 * Observable of String.
 */
package com.dorvarex.velsanor.personal.settings

import io.reactivex.Observable
import tv.athena.http.api.annotations.Get
import tv.athena.http.api.annotations.GetParam
import tv.athena.http.api.annotations.Url

interface ICharge {

    /**
     * Some Kotlin parameter names differ from the query keys they are sent under: goodAmount goes
     * out as amount, goodName as description, goodCurrency as currencyType and goodCountry as
     * countryCode.
     */
    @Get
    fun charge(@Url url:String,
               @GetParam(key = "appid") appid:String,
               @GetParam(key = "uid") uid: String,
               @GetParam(key = "amount") goodAmount: String,
               @GetParam(key = "description") goodName: String,
               @GetParam(key = "currencyType") goodCurrency: String,
               @GetParam(key = "countryCode") goodCountry: String
              ): Observable<String>

    @Get
    fun checkFirstRecharge(@Url url: String,
                           @GetParam(key = "appid") appid: String,
                           @GetParam(key = "uid") uid:String,
                           @GetParam(key = "countryCode") countryCode:String
                                ): Observable<String>


    @Get
    fun clearFirstRecharge(@Url url: String,
                           @GetParam(key = "appid") appid: String,
                           @GetParam(key = "uid") uid:String,
                           @GetParam(key = "countryCode") countryCode:String
                                ): Observable<String>
}
