package com.dorvarex.velsanor.im.ui.chat

import com.dorvarex.velsanor.im.data.entity.Msg
import com.dorvarex.velsanor.im.ui.mediapreview.MediaEntry
import com.dorvarex.velsanor.im.ui.mediapreview.PreviewActivity
import tv.athena.klog.api.KLog

class PlayVideoCallback(private val fragment: ChatFragment) : Function1<Msg, Unit> {
    override fun invoke(msg: Msg) {
        KLog.i(fragment.TAG, "playVideo after payForVideoImMsg msgUUid:${msg.uuid}")
        val list = ArrayList<MediaEntry>()
        // Builds a single entry; missing video fields become empty strings. Preview then opens at
        // index 0, the only entry.
        list.add(
            MediaEntry(
                1, msg.videoInfo?.coverThumbUrl ?: "",
                msg.videoInfo?.videoUrl ?: "", msg.videoInfo?.coverUrl ?: ""
            )
        )
        PreviewActivity.start(fragment.requireActivity(), list, 0)
    }
}
