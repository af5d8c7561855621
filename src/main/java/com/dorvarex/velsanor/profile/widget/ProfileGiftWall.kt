/*
 * Shows a profile's gift wall in a FrameLayout: it inflates its layout, binds a four-column grid
 * RecyclerView to a GiftWallAdapter and observes GiftWallViewModel.wallData from the hosting
 * ProfileActivity. A load for the profile's target uid is posted 500 ms after construction and
 * cancelled if the view detaches first. When data arrives, lit gifts are shown up to a cap, with
 * an expand row that reveals the full copy kept in lightenList; with no lit gifts, a few unlit
 * ones are shown instead. Each data update and each tap on the entry icon also sends an event
 * through IHiido.
 */
package com.dorvarex.velsanor.profile.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aivacom.tcduiai.R
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.framework.widget.noDoubleClickNetJudge
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.profile.ProfileActivity
import com.dorvarex.velsanor.profile.ProfileViewModel
import com.dorvarex.velsanor.profile.giftwall.GiftWallActivity
import com.dorvarex.velsanor.profile.giftwall.GiftWallAdapter
import com.dorvarex.velsanor.profile.giftwall.GiftWallViewModel
import com.yy.simpleui.util.SpannableUtil
import kotlin.LazyThreadSafetyMode
import tv.athena.auth.api.AuthModelHolder
import tv.athena.core.axis.Axis
import tv.athena.util.ActivityUtils
import tv.athena.util.RuntimeInfo
import tv.athena.util.common.SizeUtils

/**
 * 档案 礼物墙
 */
class ProfileGiftWall @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val TAG = "ProfileGiftWall"

        /**
         * Caps on shown items: at most 4 unlit gifts when none are lit, and 20 lit gifts before
         * the expand row appears.
         */
        private const val LIMIT_UNLIGHTEN = 4
        private const val LIMIT_LIGHTEN = 20
        /**
         * Grid column count, also used by MarginItemDecoration to work out each item's column.
         */
        private const val SPAN_COUNT = 4
    }

    /**
     * Taken from the activity-scoped store, so targetUid is shared with the rest of the profile
     * screen; NONE locking means it must only be read on the main thread.
     */
    private val profileViewModel : ProfileViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProviders.of(context as ProfileActivity).get(ProfileViewModel::class.java)
    }
    private var mViewModel: GiftWallViewModel? = null
    private var mAdapter: GiftWallAdapter? = null
    private val mMainHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Posted with a delay in initView and removed in onDetachedFromWindow; targetUid is read when
     * the runnable runs, not when it is posted.
     */
    private val queryRunnable = Runnable {
        mViewModel?.loadGiftWall(profileViewModel.targetUid)
    }
    /**
     * Full lit list from the latest update, kept so the expand row can show every item after the
     * grid was cut to LIMIT_LIGHTEN.
     */
    private val lightenList = ArrayList<MultiItemEntity>()

    init {
        LayoutInflater.from(context).inflate(R.layout.profile_layout_gift_wall, this)
        initView()
    }

    private fun initView() {
        // The cast requires the view's context to be a ProfileActivity; any other context throws
        // here.
        mViewModel = ViewModelProviders.of(context as ProfileActivity).get(GiftWallViewModel::class.java)
        mAdapter = GiftWallAdapter(null)
        findViewById<ImageView>(R.id.iv_giftwall_in).noDoubleClickNetJudge {
            // If the current activity is not alive, only a toast is shown: the page is not opened
            // and no events are sent.
            if (!ActivityUtils.isActivityAlive(RuntimeInfo.currentActivity())) {
                ToastUtil.toastRes(R.string.profile_no_net)
                return@noDoubleClickNetJudge
            }
            GiftWallActivity.start(context, profileViewModel.targetUid)

            // Events mark whether the viewed profile is the signed-in user's, "1" for self and "2"
            // otherwise; the second event sends an empty uid for self.
            val isMe = if (profileViewModel.targetUid == AuthModelHolder.getCurrentUid()) "1" else "2"
            val enterUID = profileViewModel.targetUid.toString()
            Axis.getService(IHiido::class.java)?.sendEvent("20203", "0018", isMe, enterUID)
            Axis.getService(IHiido::class.java)?.sendEvent("20203", "0004", "10", if (profileViewModel.targetUid == AuthModelHolder.getCurrentUid()) "" else profileViewModel.targetUid.toString())
        }

        findViewById<LinearLayout>(R.id.ll_giftwall_expand)
                .setOnClickListener {
                    // Swaps the capped sublist for all lit items and hides the row until a later
                    // update with more than 20 lit items shows it again.
                    mAdapter?.setNewData(this.lightenList)
                    findViewById<LinearLayout>(R.id.ll_giftwall_expand).visibility = View.GONE
                }

        val gridLayoutManager = GridLayoutManager(context, SPAN_COUNT)
        findViewById<RecyclerView>(R.id.rlv_giftwall).layoutManager = gridLayoutManager
        findViewById<RecyclerView>(R.id.rlv_giftwall).adapter = mAdapter
        findViewById<RecyclerView>(R.id.rlv_giftwall).addItemDecoration(MarginItemDecoration())

        mViewModel?.wallData?.observe(context as ProfileActivity, Observer {
            if (it.lightenList.isEmpty()) {
                // Example: 7 unlit gifts show the first 4; 3 unlit gifts show all 3.
                val list = if (it.unLightenList.size > LIMIT_UNLIGHTEN) it.unLightenList.subList(0, LIMIT_UNLIGHTEN) else it.unLightenList
                mAdapter?.setNewData(list)
                findViewById<TextView>(R.id.tv_giftwall_desc).text = context.getString(R.string.gift_wall_me_desc_nogift)
            } else {
                // Copied before the cap is applied so the expand click has the whole list.
                this.lightenList.clear()
                this.lightenList.addAll(it.lightenList)
                // Example: 25 lit gifts show items 0 to 19 plus the expand row; exactly 20 show
                // all of them with the row hidden.
                if (it.lightenList.size > LIMIT_LIGHTEN) {
                    mAdapter?.setNewData(it.lightenList.subList(0, LIMIT_LIGHTEN))
                    findViewById<LinearLayout>(R.id.ll_giftwall_expand).visibility = View.VISIBLE
                } else {
                    mAdapter?.setNewData(it.lightenList)
                    findViewById<LinearLayout>(R.id.ll_giftwall_expand).visibility = View.GONE
                }
                // Builds the description as the lit count, in a fixed colour, between two string
                // resources.
                val sp  = SpannableUtil.newInstance()
                    .append(context.getString(R.string.gift_wall_me_desc0))
                    .append(it.lightenList.size.toString(), ForegroundColorSpan(Color.parseColor("#FF6959")))
                    .append(context.getString(R.string.gift_wall_me_desc1))
                    .build()
                findViewById<TextView>(R.id.tv_giftwall_desc).text = sp
            }

            val flag = if (profileViewModel.targetUid == AuthModelHolder.getCurrentUid()) "1" else "2"
            val sts = if (it.lightenList.isEmpty()) "2" else "1"
            val targetUid = profileViewModel.targetUid.toString()
            Axis.getService(IHiido::class.java)?.sendEvent("20203", "0017", flag, sts, targetUid)
        })
        // The observer is registered above before this first load is posted.
        mMainHandler.postDelayed(queryRunnable, 500)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mMainHandler.removeCallbacks(queryRunnable)
    }

    class MarginItemDecoration : RecyclerView.ItemDecoration() {

        /**
         * 15 dp converted to pixels once per decoration instance.
         */
        private val margin = SizeUtils.dp2px(15f)

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = parent.getChildAdapterPosition(view)
            // First column gets margin on the right, last column on the left, middle columns on
            // both sides; with 4 columns, position 5 has remainder 1 and gets both. A position of
            // -1 gives remainder -1 and also takes the middle case.
            val remainder = position % SPAN_COUNT
            if (remainder == 0) {
                outRect.set(0, 0, margin, 0)
            } else if (remainder == SPAN_COUNT - 1) {
                outRect.set(margin, 0, 0, 0)
            } else {
                outRect.set(margin, 0, margin ,0)
            }
        }
    }
}
