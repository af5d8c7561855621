/*
 * Hosts a two-page ViewPager2 of guard records under two header tabs. onCreate sets the layout,
 * then builds the pager, then wires the listeners, and then reports an event through IHiido. Page
 * changes flow one way: a tab click sets currentItem, ViewPager2 calls onPageSelected, and
 * updateTab restyles the tabs and the background from the position.
 */
package com.dorvarex.velsanor.im.ui.guard.record

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.platform.BaseActivity
import com.dorvarex.velsanor.framework.widget.noDoubleClick
import com.dorvarex.velsanor.hiido.api.IHiido
import tv.athena.core.axis.Axis

class GuardRecordActivity : BaseActivity() {

    companion object {
        /**
         * Starts the screen with no extras, so it always opens with the pager's first page.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, GuardRecordActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initPager and initListeners look up views from this layout, so they must run after
        // setContentView.
        setContentView(2131427587)
        initPager()
        initListeners()
        Axis.getService(IHiido::class.java)?.sendEvent("53002", "0002")
    }

    private fun initPager() {
        val vpList = findViewById<ViewPager2>(R.id.vp_list)
        // With only two pages, a limit of 2 keeps both pages attached while the user switches
        // between them.
        vpList.offscreenPageLimit = 2
        vpList.adapter = GuardRecordPageAdapter(this)
        vpList.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                updateTab(position)
            }
        })
    }

    /**
     * Both tabs are first reset to the dimmed colour and hidden indicator, so exactly one tab ends
     * up highlighted. Any position other than 1 counts as the first tab.
     */
    private fun updateTab(position: Int) {
        findViewById<TextView>(R.id.tv_tab_1).setTextColor(Color.parseColor("#90333333"))
        findViewById<TextView>(R.id.tv_tab_2).setTextColor(Color.parseColor("#90333333"))
        findViewById<View>(R.id.vw_tab_1).visibility = View.GONE
        findViewById<View>(R.id.vw_tab_2).visibility = View.GONE
        if (position != 1) {
            findViewById<TextView>(R.id.tv_tab_1).setTextColor(Color.parseColor("#8966FF"))
            findViewById<View>(R.id.vw_tab_1).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_main).setBackgroundResource(2131166373)
        } else {
            findViewById<TextView>(R.id.tv_tab_2).setTextColor(Color.parseColor("#FF6959"))
            findViewById<View>(R.id.vw_tab_2).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_main).setBackgroundResource(2131166374)
        }
    }

    private fun initListeners() {
        findViewById<ImageView>(R.id.iv_back).noDoubleClick {
            finish()
        }
        // fl_guard_me maps to page 0 and fl_me_guard to page 1. The tab styling is not set here;
        // it follows through onPageSelected.
        findViewById<FrameLayout>(R.id.fl_guard_me).noDoubleClick {
            findViewById<ViewPager2>(R.id.vp_list).currentItem = 0
        }
        findViewById<FrameLayout>(R.id.fl_me_guard).noDoubleClick {
            findViewById<ViewPager2>(R.id.vp_list).currentItem = 1
        }
    }
}
