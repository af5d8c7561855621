package com.duowan.voice.shortvideo

import android.content.Context
import android.content.Intent
import com.duowan.voice.shortvideo.play.TestPlayerActivity
import com.dorvarex.velsanor.framework.platform.IFragmentObserver
import com.dorvarex.velsanor.framework.util.AppContextHolder
import tv.athena.annotation.ServiceRegister
import tv.athena.http.api.IDns
import tv.athena.klog.api.KLog

/**
 * The short-video module's service: opens the vertical feed, the player test screen, and gives the
 * short-video tab's fragment.
 */
@ServiceRegister(serviceInterface = IShortVideo::class)
class ShortVideoImpl : IShortVideo {

    override fun toShortVideoActivity(context: Context, param: ShortVideoParam) {
        ShortVideoActivity.start(context, param)
    }

    /** The resolver the video hosts are looked up with. */
    override fun setDns(dns: IDns) {
        KLog.i(TAG, "setDns $dns")
        Companion.dns = dns
    }

    override fun toTest() {
        val context = AppContextHolder.getAppContext()
        context.startActivity(Intent(context, TestPlayerActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    override fun getShortVideoFragment(): IFragmentObserver = ShortVideoFragment()

    companion object {
        private const val TAG = "ShortVideoImpl"

        var dns: IDns? = null
            private set
    }
}
