/*
 * Hosts a short-video player: start() puts a ShortVideoParam under the extra key "param", and
 * onCreate reads that key back and places a ShortVideoPlayFragment into fl_container. The key must
 * match in both places; if the extra is missing, the container stays empty.
 */
package com.duowan.voice.shortvideo

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable

import androidx.fragment.app.Fragment

import com.aivacom.tcduiai.R
import com.duowan.voice.shortvideo.play.ShortVideoPlayFragment
import com.dorvarex.velsanor.framework.platform.BaseWithResultActivity

import tv.athena.klog.api.KLog

class ShortVideoActivity : BaseWithResultActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.short_video_activity)
        initView()
    }

    private fun initView() {
        val param = intent.getParcelableExtra<ShortVideoParam>("param")
        KLog.i("ShortVideoActivity", "initView param:${param}")
        if (null != param) {
            val fragment = ShortVideoPlayFragment.newInstance(param)
            // commitAllowingStateLoss still commits after state has been saved, but this change
            // may be lost on restore.
            supportFragmentManager.beginTransaction().replace(R.id.fl_container, fragment as Fragment).commitAllowingStateLoss()
        }
    }

    companion object {
        fun start(context: Context, param: ShortVideoParam) {
            KLog.i("ShortVideoActivity", "startActivity context:${context} param:${param}")
            val intent = Intent()
            intent.setClass(context, ShortVideoActivity::class.java)
            // A non-Activity context has no task to join, so NEW_TASK is required.
            if (context !is Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            // The cast selects the Parcelable overload; it throws if ShortVideoParam is not
            // Parcelable.
            intent.putExtra("param", param as Parcelable)
            context.startActivity(intent)
        }
    }

    override fun finish() {
        super.finish()
        KLog.i("ShortVideoActivity", "finish called")
    }
}
