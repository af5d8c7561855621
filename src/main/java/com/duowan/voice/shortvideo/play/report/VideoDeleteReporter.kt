package com.duowan.voice.shortvideo.play.report

import com.duowan.voice.shortvideo.ShortVideoType
import com.dorvarex.velsanor.hiido.api.IHiido
import tv.athena.core.axis.Axis

/**
 * Reports what is done with a video in the feed to Hiido: shown, played, and clicks on the
 * author's profile, chat and date buttons; each with the author's uid and the feed type.
 */
object VideoDeleteReporter {
    private const val EVENT_ID = "20801"
    private const val LABEL_SHOW = "0001"
    private const val LABEL_PLAY = "0002"
    private const val LABEL_PROFILE = "0003"
    private const val LABEL_CHAT = "0004"
    private const val LABEL_DATE = "0005"

    fun reportVideoShow(uid: Long, type: ShortVideoType?) = report(LABEL_SHOW, uid, type)

    fun reportVideoPlay(uid: Long, type: ShortVideoType?) = report(LABEL_PLAY, uid, type)

    fun reportProfileClick(uid: Long, type: ShortVideoType?) = report(LABEL_PROFILE, uid, type)

    fun reportChatClick(uid: Long, type: ShortVideoType?) = report(LABEL_CHAT, uid, type)

    fun reportDateClick(uid: Long, type: ShortVideoType?) = report(LABEL_DATE, uid, type)

    private fun report(label: String, uid: Long, type: ShortVideoType?) {
        Axis.getService(IHiido::class.java)?.sendEvent(EVENT_ID, label, uid.toString(), (type?.value ?: 0).toString())
    }
}
