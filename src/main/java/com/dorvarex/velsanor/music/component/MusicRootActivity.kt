/*
 * Hosts the music screen: a ViewPager with two pages, my songs and hot songs, tied to a
 * PagerSlidingTabStrip, plus an add-song button and a back button. The add button asks for storage
 * permission through BaseActivity.withPermission and either opens MusicAddLocalActivity or shows a
 * one-button dialog. Online song playback in IMusicPlayApi is stopped on the back button, on
 * system back and in onDestroy. When MusicRootViewModel's switchToHotSongsLiveData emits true, the
 * pager moves to the hot-songs page.
 */
package com.dorvarex.velsanor.music.component

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.commonresource.dialog.CommonDialog
import com.dorvarex.velsanor.framework.platform.BaseActivity
import com.dorvarex.velsanor.framework.util.ContextHolder
import com.dorvarex.velsanor.framework.viewmodel.ViewModelUtil
import com.dorvarex.velsanor.music.api.IMusicPlayApi
import com.dorvarex.velsanor.music.tabstrip.PagerSlidingTabStrip
import com.dorvarex.velsanor.music.viewmodel.MusicRootViewModel
import tv.athena.core.axis.Axis

class MusicRootActivity : BaseActivity() {
    private var viewModel: MusicRootViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_music_root)
        viewModel = ViewModelUtil.getContextViewModel<MusicRootViewModel>(this, MusicRootViewModel::class.java)

        findViewById<ViewPager?>(R.id.vp_music)?.apply {
            // The pager gets its adapter before the tab strip is attached to it; page fragments
            // are managed by the activity's supportFragmentManager.
            adapter = MusicPageAdapter(supportFragmentManager)
        }

        findViewById<ViewPager>(R.id.vp_music)?.also {
            val tabStrip = findViewById<PagerSlidingTabStrip?>(R.id.pst_music)
            tabStrip?.setViewPager(it)
        }

        findViewById<ImageView?>(R.id.iv_music_add_song)?.apply {
            this.setOnClickListener {
                // If the permission is granted, MusicAddLocalActivity opens; if it is denied, only
                // the explanatory dialog appears and nothing else happens.
                withPermission(object : BaseActivity.PermissionCallback {
                    override fun hasPermission() {
                        val intent = Intent(this@MusicRootActivity, MusicAddLocalActivity::class.java)
                        startActivity(intent)
                    }

                    override fun noPermission() {
                        showCommonDialog()
                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }
        findViewById<ImageView?>(R.id.iv_music_back)?.apply {
            this.setOnClickListener {
                // Online playback is stopped before the activity finishes, so it does not keep
                // playing after this screen closes.
                Axis.getService(IMusicPlayApi::class.java)?.stopPlayOnlineSong()
                finish()
            }
        }

        viewModel?.switchToHotSongsLiveData?.observe(this, Observer {
            // Only true switches pages, while false or null is ignored; index 1 is
            // HotSongsFragment in MusicPageAdapter.
            if (it == true) {
                findViewById<ViewPager>(R.id.vp_music)?.setCurrentItem(1)
            }
        })
    }

    private fun showCommonDialog() {
        // A centred dialog with only a confirm button, since the cancel button is hidden; no
        // confirm action is set here.
        CommonDialog.Builder()
                .setTitle(ContextHolder.resHelper.getString(R.string.music_please_open_permission))
                .setContent(ContextHolder.resHelper.getString(R.string.music_permission_prompt))
                .setGravity(Gravity.CENTER)
                .setConfirmText(ContextHolder.resHelper.getString(R.string.commonresource_common_ok))
                .hideCancel(true)
                .build()
                .show(this)
    }

    override fun onDestroy() {
        // Called before super.onDestroy, so playback stops on any teardown, not only on back
        // navigation.
        Axis.getService(IMusicPlayApi::class.java)?.stopPlayOnlineSong()
        super.onDestroy()
    }

    override fun onBackPressed() {
        // When the back press finishes the activity, onDestroy calls stopPlayOnlineSong a second
        // time.
        Axis.getService(IMusicPlayApi::class.java)?.stopPlayOnlineSong()
        super.onBackPressed()
    }

    /**
     * 两个页面的适配器
     */
    class MusicPageAdapter(manager: FragmentManager) : FragmentPagerAdapter(manager) {

        override fun getPageTitle(position: Int): CharSequence? {
            // Positions beyond 1 get an empty title, but getCount caps the pages at two.
            return when (position) {
                0 -> ContextHolder.resHelper.getString(R.string.music_my_song_list_title)
                1 -> ContextHolder.resHelper.getString(R.string.music_hot_song_list_title)
                else -> ""
            }
        }

        override fun getItem(position: Int): Fragment {
            // Every position other than 0 yields a new HotSongsFragment.
            return when (position) {
                0 -> MySongsFragment()
                else -> HotSongsFragment()
            }
        }

        override fun getCount(): Int = 2
    }
}
