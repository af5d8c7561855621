/*
 * Shows one user's gift wall as a four-column grid. The uid from the launching intent goes to
 * GiftWallViewModel.loadGiftWall. Each wallData result refills GiftWallAdapter and sets the count
 * text in header1. A sticky header container above the list switches between header1 for the lit
 * section and header2 for the unlit one.
 */
package com.dorvarex.velsanor.profile.giftwall

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.platform.BaseActivity
import com.dorvarex.velsanor.framework.util.FontCache
import com.dorvarex.velsanor.framework.widget.noDoubleClickNetJudge

class GiftWallActivity : BaseActivity() {

    companion object {

        private const val ARGS_UID = "ARGS_UID"

        /**
         * Callers pass the uid to show; it travels as a Long extra under ARGS_UID and is read back
         * in initView.
         */
        fun start(context: Context, uid: Long) {
            val intent = Intent(context, GiftWallActivity::class.java).apply {
                putExtra(ARGS_UID, uid)
            }
            context.startActivity(intent)
        }
    }

    private var viewModel: GiftWallViewModel? = null
    private var adapter: GiftWallAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gift_wall)
        initView()
    }

    private fun initView() {
        findViewById<LinearLayout>(R.id.ll_back).noDoubleClickNetJudge { finish() }

        // A missing extra yields uid 0, which is still sent to loadGiftWall.
        val uid = intent.getLongExtra(ARGS_UID, 0L)

        viewModel = ViewModelProviders.of(this).get(GiftWallViewModel::class.java)
        // Starts with no data; rows arrive only through setNewData in the wallData observer.
        adapter = GiftWallAdapter(null)

        // The decoration gets the header container and 1, the same number GiftWallTitleItem
        // returns as its item type.
        val itemDecoration = StickyItemDecoration(findViewById(R.id.shc_header), 1)
        findViewById<RecyclerView>(R.id.rlv_list).addItemDecoration(itemDecoration)
        findViewById<StickyHeadContainer>(R.id.shc_header).setDataCallback(object : StickyHeadContainer.DataCallback {
            override fun onDataChange(pos: Int) {
                val data = adapter?.data
                if (null != data && data.size > pos) {
                    // The cast assumes the reported position holds a title row. buildLists sets
                    // space to true only on the title before lit gifts, so true shows header1 and
                    // false shows header2.
                    val entity = data.get(pos) as GiftWallTitleItem
                    if (entity.space) {
                        findViewById<View>(R.id.header1).visibility = View.VISIBLE
                        findViewById<View>(R.id.header2).visibility = View.GONE
                    } else {
                        findViewById<View>(R.id.header1).visibility = View.GONE
                        findViewById<View>(R.id.header2).visibility = View.VISIBLE
                    }
                }
            }
        })

        val gridLayoutManager = GridLayoutManager(this, 4)
        findViewById<RecyclerView>(R.id.rlv_list).layoutManager = gridLayoutManager
        findViewById<RecyclerView>(R.id.rlv_list).adapter = adapter

        // Each emission replaces all adapter data with allList, title rows included.
        viewModel?.wallData?.observe(this, Observer { gw ->
            adapter?.setNewData(gw.allList)

            findViewById<View>(R.id.header1)
                .findViewById<TextView>(R.id.tv_header_tips)
                .typeface = FontCache.getTypeface("DINCond-Black.otf")
            // The format arguments are the lit count and the total, so 3 lit and 5 unlit gifts
            // give 3 and 8.
            findViewById<View>(R.id.header1)
                .findViewById<TextView>(R.id.tv_header_tips)
                .text =
                String.format(
                    getString(R.string.gift_wall_header),
                    gw.lightenList.size,
                    gw.lightenList.size + gw.unLightenList.size
                )

            // Visibility is forced only when a section is missing. With no lit gifts, including an
            // empty wall, header2 shows; with no unlit gifts, header1 shows. With both present the
            // sticky callback decides.
            if (gw.lightenList.isEmpty()) {
                findViewById<View>(R.id.header1).visibility = View.GONE
                findViewById<View>(R.id.header2).visibility = View.VISIBLE
            } else if (gw.unLightenList.isEmpty()) {
                findViewById<View>(R.id.header1).visibility = View.VISIBLE
                findViewById<View>(R.id.header2).visibility = View.GONE
            }
        })
        viewModel?.loadGiftWall(uid)
    }

}
