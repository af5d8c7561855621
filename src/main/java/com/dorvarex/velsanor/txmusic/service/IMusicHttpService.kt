/*
 * Declares one POST call whose URL, raw string body and signing headers are all supplied by the
 * caller, and which emits the response body as an Observable<String>.
 */
package com.dorvarex.velsanor.txmusic.service

import io.reactivex.Observable

import tv.athena.http.api.annotations.Body
import tv.athena.http.api.annotations.Header
import tv.athena.http.api.annotations.Post
import tv.athena.http.api.annotations.Url

interface IMusicHttpService {
    /**
     * 推荐歌曲列表
     */
    @Post
    fun searchRecommendMusicListDetail(
        @Url url: String,
        @Body body: String,
        @Header( key = "X-TC-Action") action: String,
        @Header( key = "X-TC-Version") version: String,
        @Header( key = "X-TC-Timestamp") timestamp: String,
        @Header( key = "X-TC-Region") region: String,
        @Header( key = "Authorization") authorization: String): Observable<String>
}
