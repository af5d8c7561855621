/*
 * Declares three POST calls for the pay wallet, made through the tv.athena.http annotations. Each
 * takes a target URL, four form parameters (appId, sign, data, ticket) and an X-AuthType header.
 * Each returns an Observable of a DataResult that wraps one small response type declared here.
 */
package com.dorvarex.velsanor.revenue.pay.wallet.service

import com.dorvarex.velsanor.framework.bean.DataResult
import com.dorvarex.velsanor.framework.util.DontProguardClass
import io.reactivex.Observable
import tv.athena.http.api.annotations.Header
import tv.athena.http.api.annotations.Post
import tv.athena.http.api.annotations.PostParam
import tv.athena.http.api.annotations.Url

interface IPayHttpService {

    @DontProguardClass
    data class EntranceInfo(var agencyPayUrl: String)

    @DontProguardClass
    data class CurrencyExchangeRateInfo(
        var rate: Int,
        var srcCurrencyType: Int,
        var destCurrencyType: Int
    )

    @DontProguardClass
    data class SpAmountInfo(var amount: Long)

    @Post
    fun getAgencyPayUrl(
        @Url url: String,
        @PostParam(key = "appId") appId: String,
        @PostParam(key = "sign") sign: String,
        @PostParam(key = "data") data: String,
        @PostParam(key = "ticket") ticket: String,
        @Header(key = "X-AuthType") xAuthType: String,
    ): Observable<DataResult<EntranceInfo>>

    /**
     * It takes the same arguments as getAgencyPayUrl; only the response type differs.
     */
    @Post
    fun getCurrencyExchangeRate(
        @Url url: String,
        @PostParam(key = "appId") appId: String,
        @PostParam(key = "sign") sign: String,
        @PostParam(key = "data") data: String,
        @PostParam(key = "ticket") ticket: String,
        @Header(key = "X-AuthType") xAuthType: String,
    ): Observable<DataResult<CurrencyExchangeRateInfo>>

    /**
     * The amount is read as a Long, not an Int.
     */
    @Post
    fun getSpAmount(
        @Url url: String,
        @PostParam(key = "appId") appId: String,
        @PostParam(key = "sign") sign: String,
        @PostParam(key = "data") data: String,
        @PostParam(key = "ticket") ticket: String,
        @Header(key = "X-AuthType") xAuthType: String,
    ): Observable<DataResult<SpAmountInfo>>
}
