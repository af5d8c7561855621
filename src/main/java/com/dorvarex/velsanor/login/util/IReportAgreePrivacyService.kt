/*
 * Declares the two privacy-agreement calls: a GET that fetches the newest agreement and a POST
 * that reports which release the user accepted. Both send the same five headers (otp, hdid, os,
 * app and version). Both answer with a possibly null DataResult wrapping a
 * PrivacyPolicyChangeResp, so subscribers must handle a null payload.
 */
package com.dorvarex.velsanor.login.util

import com.dorvarex.velsanor.framework.bean.DataResult
import com.dorvarex.velsanor.login.been.PrivacyPolicyChangeResp

import io.reactivex.Observable

import tv.athena.http.api.annotations.Get
import tv.athena.http.api.annotations.Header
import tv.athena.http.api.annotations.Post
import tv.athena.http.api.annotations.PostParam
import tv.athena.http.api.annotations.Url

interface IReportAgreePrivacyService {
    /**
     * This call carries no body, so the request is defined entirely by the url and the headers.
     */
    @Get
    fun getLatestPrivacyAgreement(
        @Url url: String,
        @Header(key = "otp") otp: String,
        @Header(key = "hdid") hdid: String,
        @Header(key = "os") os: String,
        @Header(key = "app") app: String,
        @Header(key = "version") appVersion: String
    ): Observable<DataResult<PrivacyPolicyChangeResp>?>

    /**
     * @param releaseTime 服务器发布的隐私时间
     */
    @Post
    fun report(
        @Url url: String,
        @PostParam(key = "releaseTime") releaseTime: Long,
        @Header(key = "otp") otp: String,
        @Header(key = "hdid") hdid: String,
        @Header(key = "os") os: String,
        @Header(key = "app") app: String,
        @Header(key = "version") appVersion: String
    ): Observable<DataResult<PrivacyPolicyChangeResp>?>
}
