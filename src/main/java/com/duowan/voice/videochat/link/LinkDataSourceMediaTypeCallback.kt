/*
 * Receives the reply to a media-type update and only logs it or the error. It holds no
 * continuation and changes no state, so the caller gets no result back from it.
 */
package com.duowan.voice.videochat.link

import com.yy.liveplatform.proto.nano.LpfMedia
import tv.athena.klog.api.KLog
import tv.athena.live.api.IDataCallback

class LinkDataSourceMediaTypeCallback internal constructor() : IDataCallback<LpfMedia.UpdateMediaTypeResp> {
    override fun onDataLoaded(data: LpfMedia.UpdateMediaTypeResp) {
        onUpdateMediaTypeResult(data)
    }

    fun onUpdateMediaTypeResult(mediaTypeResp: LpfMedia.UpdateMediaTypeResp) {
        KLog.i("LinkDataSource", "changeLiveMediaType" + mediaTypeResp.toString())
    }

    override fun onDataNotAvailable(errorCode: Int, desc: String) {
        KLog.i("LinkDataSource", "changeLiveMediaType errorCode" + errorCode + desc)
    }
}
