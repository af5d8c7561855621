/*
 * Declares an annotated HTTP post of appId, sign, data and ticket to the given url, sent with an
 * X-AuthType header. The call emits a DataResult that holds the quick props count as a
 * QuickPropsInfo.
 */
package com.dorvarex.velsanor.revenue.gift

import com.dorvarex.velsanor.framework.bean.DataResult
import com.dorvarex.velsanor.framework.util.DontProguardClass
import io.reactivex.Observable
import tv.athena.http.api.annotations.Header
import tv.athena.http.api.annotations.Post
import tv.athena.http.api.annotations.PostParam
import tv.athena.http.api.annotations.Url

interface IGiftHttpService {

    @DontProguardClass
    data class QuickPropsInfo(var count: Int)

    @Post
    fun queryQuickPropsCount(
        @Url url: String,
        @PostParam(key = "appId") appId: String,
        @PostParam(key = "sign") sign: String,
        @PostParam(key = "data") data: String,
        @PostParam(key = "ticket") ticket: String,
        @Header(key = "X-AuthType") xAuthType: String,
    ): Observable<DataResult<QuickPropsInfo>>
}
