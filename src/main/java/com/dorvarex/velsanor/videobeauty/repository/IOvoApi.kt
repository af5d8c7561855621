/*
 * HTTP API for AR sticker groups: a GET to the given full URL, with version, os and country sent
 * as named parameters, emitting the wrapped group list.
 */
package com.dorvarex.velsanor.videobeauty.repository

import com.dorvarex.velsanor.framework.bean.DataResult
import com.dorvarex.velsanor.videobeauty.bean.sticker.ComEmoticonGroupInfo
import io.reactivex.Observable
import tv.athena.http.api.annotations.Get
import tv.athena.http.api.annotations.GetParam
import tv.athena.http.api.annotations.Url

interface IOvoApi {
    @Get
    fun getArSticker(@Url url: String, @GetParam(key = "version") version: String,
                    @GetParam(key = "os") os: String,
                    @GetParam(key = "country") country:String): Observable<DataResult<List<ComEmoticonGroupInfo>>>
}
