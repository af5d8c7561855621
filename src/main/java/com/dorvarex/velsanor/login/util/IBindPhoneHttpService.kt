/*
 * Declares the HTTP call that binds a phone number to an account. It is sent as a POST form to a
 * URL the caller supplies. Each parameter becomes one named form field, and the reply arrives as a
 * BindPhoneResult.
 */
package com.dorvarex.velsanor.login.util

import com.dorvarex.velsanor.framework.util.DontProguardClass

import io.reactivex.Observable

import tv.athena.http.api.annotations.Post
import tv.athena.http.api.annotations.PostParam
import tv.athena.http.api.annotations.Url

/**
 *
 * @Description: 绑定手机号http接口
 */
interface IBindPhoneHttpService {

    @Post
    fun bindPhone(
            @Url url:String,
            @PostParam(key = "appid") appid: String,
            @PostParam(key = "uid") uid: Long,
            @PostParam(key = "ticket") ticket: String,
            @PostParam(key = "ticketType") ticketType: String,
            @PostParam(key = "token") token: String,
            @PostParam(key = "channel") channel: String,
            @PostParam(key = "time") time: Long,
            @PostParam(key = "clientSys") clientSys: String,
            @PostParam(key = "sign") sign: String
    ): Observable<BindPhoneResult>

    /**
     * The reply carries only a numeric rescode, and callers read the outcome from it.
     */
    @DontProguardClass
    data class BindPhoneResult(
            var rescode: Int
    )

}
