/*
 * Attaches a RoomRevenueView to a host container and drives the room's gift display from
 * data-source LiveData. initViews must run first, because installGiftViews and the observers in
 * initData look things up on revenueView. initData reacts to link status, combo gift hits, linking
 * changes and seat type changes. Fly animations play on the activity decor view, and hits are then
 * dispatched to their targets. destroyView detaches the combo observers and clears the container,
 * after which findActivity yields null and every entry point does nothing.
 */
package com.duowan.voice.room.roomrevenue

import android.text.TextUtils
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.aivacom.tcduiai.R
import com.duowan.voice.room.roomrevenue.view.RoomRevenueView
import com.duowan.voice.videochat.link.LinkStatus
import com.dorvarex.velsanor.framework.util.BasicConfig
import com.dorvarex.velsanor.framework.util.FlyAnimUtil
import com.dorvarex.velsanor.framework.util.JsonUtils
import com.dorvarex.velsanor.framework.util.ViewSizeUtil
import com.dorvarex.velsanor.revenue.api.gift.IGiftUIService
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog
import org.json.JSONObject

/**
 * containerView can change: changeContainerViewGroup replaces it and destroyView sets it to null.
 */
class RoomRevenueComponent(private var containerView: ViewGroup?) : RoomRevenueDataSource(),
    IRoomRevenueComponent {

    companion object {
    }

    /**
     * This is set only by initViews, and other callers reach it through safe calls, so it may
     * still be null when they run.
     */
    private var revenueView: RoomRevenueView? = null
    private val tag = "RoomRevenueComponent"
    /**
     * This also returns null when containerView or its context is null.
     */
    private fun findActivity(): FragmentActivity? {
        // 已结束或已销毁的 Activity 视为不可用
        return containerView?.context?.let { context ->
            (context as FragmentActivity).takeIf { !it.isFinishing && !it.isDestroyed }
        }
    }

    /**
     * An already-added revenueView stays where it is; only later calls such as initViews use the
     * new container.
     */
    override fun changeContainerViewGroup(viewGroup: ViewGroup?) {
        containerView = viewGroup
    }

    override fun initViews() {
        val activity = findActivity()
        activity?.let {
            revenueView = RoomRevenueView(it).apply {
                val activityT = activity
                setActionListener(object : RoomRevenueView.RevenueClickListener {
                    override fun onGiftIconClick() {
                        KLog.i(this@RoomRevenueComponent.tag, "onGiftIconClick")
                        showGift(activityT)
                    }
                })
            }
            // The view was assigned in the apply above, so the !! cannot throw here.
            containerView?.addView(revenueView!!)
        }
        KLog.i(tag, "initViews")
    }

    /**
     * The installs are chained with ?. so a missing service or a null step skips every later
     * install. The combo view's callback reopens the gift panel through showGift. This runs each
     * time the link status emits LIVING.
     */
    private fun installGiftViews() {
        val activity = findActivity()
        activity?.let {
            var svgaData = IGiftUIService.SVGAData().apply {
                sid = this@RoomRevenueComponent.sid
                from = IGiftUIService.SVGAData.From.LIVE
            }
            Axis.getService(IGiftUIService::class.java)?.registerRevenueBroadcast(sid)?.installStreamLightView(
                activity, R.id.fl_revenue_streamlight, 0
            )?.installSVGAView(
                activity, svgaData, R.id.fl_revenue_svga_gift, R.id.fl_revenue_svga_vip
            )?.installComboView(
                activity, giftScene, R.id.fl_revenue_combo, sid
            ) {
                showGift(activity)
            }

            val fl_revenue_svga_vip = revenueView?.findViewById<FrameLayout>(R.id.fl_revenue_svga_vip)
            // The margin comes from the seat list height, or 0f when roomLinkDS or that value is
            // null.
            ViewSizeUtil.setTopMargin(fl_revenue_svga_vip, roomLinkDS?.seatListViewHeightAndTopMargin ?: 0f)
        }
    }

    override fun initData() {
        val activity = findActivity()
        activity?.let {
            // Only LIVING installs the gift views and fetches the pay switch, but every status,
            // LIVING included, is forwarded to revenueView.
            roomLinkDS?.linkStatus?.observe(activity) {
                when (it) {
                    LinkStatus.LIVING -> {
                        installGiftViews()
                        fetchInterconnectPaySwitch()
                    }
                    else -> {}
                }
                revenueView?.updateByLinkStatus(it)
            }
            comboHitLiveData?.observe(activity) {
                val expendMap = HashMap<String, String>()
                // The recUidAndPropIdList string inside expend is parsed into a map of uid to prop
                // id. For example, the entry "123" to "45" later flies gift 45 from uid 123.
                if (it.expend.isNotEmpty()) {
                    val expendJson = JSONObject(it.expend)
                    if (expendJson.has("recUidAndPropIdList")) {
                        val expendStr = expendJson.optString("recUidAndPropIdList")
                        val arrayList = JsonUtils.parseStringMap(expendStr)
                        expendMap.putAll(arrayList)
                    }
                }
                val message = it.desc?.optString("svga")
                // Fly animations run only when desc has no svga string, and a null desc counts as
                // empty. Type 15 takes its users and gifts from expendMap; other types use
                // targetUsers with the hit's propsUrl.
                if (TextUtils.isEmpty(message)) {
                    if (it.type == 15) {
                        Axis.getService(IGiftUIService::class.java)?.let { giftService ->
                            expendMap.forEach { entry ->
                                val uid = if (TextUtils.isDigitsOnly(entry.key)) {
                                    // Keys that are not all digits fall back to uid 0.
                                    entry.key.toLong()
                                } else 0L
                                val giftInfo = giftService.findGift(entry.value.toInt(), giftScene)
                                giftInfo?.let { gift ->
                                    val propsUrl = gift.urlPrefix + gift.staticIcon
                                    KLog.i(tag, "surprise gift uid = $uid , propsUrl = $propsUrl")
                                    // The animation is skipped when no non-destroyed top activity
                                    // exists, but it is drawn on this component's own activity
                                    // decor view.
                                    if (BasicConfig.getNotDestroyedTopActivity() != null) {
                                        (findActivity()?.window?.decorView as? ViewGroup)?.let { decor ->
                                            FlyAnimUtil.flyFromViewTag(
                                                decor,
                                                uid,
                                                propsUrl,
                                                true
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        it.targetUsers?.forEach { user ->
                            (findActivity()?.window?.decorView as? ViewGroup)?.let { decor ->
                                FlyAnimUtil.flyFromViewTag(
                                    decor,
                                    user.uid,
                                    it.propsUrl,
                                    true
                                )
                            }
                        }
                    }
                }
                // This runs for every hit, whichever animation branch was taken; expendMap is
                // empty when expend lacks the list.
                dispatchGiftToTargets(it.targetUsers, expendMap, it)
            }

            // Any change to the linking state re-queries the user's own apply pay config, while
            // seat type changes also refetch the interconnect pay switch.
            roomLinkDS?.isLinkingData?.observe(activity) {
                querySelfApplyPayConfig()
            }
            //监听麦位变化
            roomLinkDS?.changeSeatTypeData?.observe(activity) {
                querySelfApplyPayConfig()
                fetchInterconnectPaySwitch()
            }
        }
    }

    /**
     * Only the comboHitLiveData observers are removed here; the others were registered with the
     * activity as owner and end with its lifecycle.
     */
    override fun destroyView() {
        val activity = findActivity()
        activity?.let {
            KLog.i(tag, "destroyView $it")
            comboHitLiveData?.removeObservers(it)
        }
        containerView = null
    }
}
