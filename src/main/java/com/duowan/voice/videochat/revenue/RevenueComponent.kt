/*
 * Builds and drives the in-call gifting, recharge and face-mask billing overlay inside a
 * caller-supplied container view. initViews creates a RevenueView in that container and installs
 * the gift broadcast views into it. It then subscribes to the link status, the elapsed live time,
 * the cost type and the low-balance flag, which come from the RevenueSource base or the data
 * sources. Those streams decide which tips, countdowns and charge dialogs appear. initViews must
 * run while the container belongs to a live FragmentActivity, and destroyView undoes the one
 * observer that is not bound to the activity lifecycle.
 */
package com.duowan.voice.videochat.revenue

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.aivacom.tcduiai.R
import com.duowan.voice.videochat.base.DataSourceManager
import com.duowan.voice.videochat.event.FaceMaskDropDownEvent
import com.duowan.voice.videochat.facemask.IFaceMaskDS
import com.duowan.voice.videochat.link.ILinkDS
import com.duowan.voice.videochat.link.LinkStatus
import com.duowan.voice.videochat.link.dialog.BalanceNotEnoughTipDialog
import com.duowan.voice.videochat.revenue.view.FaceMaskBalanceTipView
import com.duowan.voice.videochat.revenue.view.RevenueView
import com.velsanor.proto.nano.VelsanorLiveplay
import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.blinddate.ChatType
import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.commonresource.dialog.CommonDialog
import com.dorvarex.velsanor.framework.appconfig.AppConfigKey
import com.dorvarex.velsanor.framework.appconfig.AppConfigV2
import com.dorvarex.velsanor.framework.util.ContextHolder
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.framework.widget.dialog.LoadingDialogUtils
import com.dorvarex.velsanor.framework.widget.noDoubleClick
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.profile.api.IUserService
import com.dorvarex.velsanor.revenue.api.charge.IPayUIService
import com.dorvarex.velsanor.revenue.api.charge.IPaySource
import com.dorvarex.velsanor.revenue.api.gift.IGiftUIService
import com.dorvarex.velsanor.revenue.api.pay.RechargeConfig
import com.dorvarex.velsanor.teenager.api.ITeenagerService
import com.yy.mobile.framework.revenuesdk.baseapi.PayCallBackBean
import com.yy.mobile.framework.revenuesdk.baseapi.PurchaseStatus
import com.yy.mobile.framework.revenuesdk.gift.bean.GiftInfo
import com.yy.mobile.framework.revenuesdk.gift.callbackresult.SendGiftResult
import com.yy.mobile.framework.revenuesdk.payapi.IPayCallback
import java.util.HashMap
import kotlin.LazyThreadSafetyMode
import tv.athena.annotation.MessageBinding
import tv.athena.auth.api.AuthModelHolder
import tv.athena.core.axis.Axis
import tv.athena.core.sly.SlyBus
import tv.athena.klog.api.KLog
import tv.athena.revenue.api.pay.PayConsumeConfirmEvent
import tv.athena.util.ToastUtils

/**
 * The container is mutable so changeContainerViewGroup can repoint it, and every activity lookup
 * goes through it, so a null container silently disables all UI work.
 */
class RevenueComponent(private var containerView: ViewGroup?) : RevenueSource(), IRevenueComponent {

    /**
     * Created in initViews and cleared in destroyView; every findViewById below goes through it,
     * so calls made outside that window do nothing.
     */
    private var revenueView: RevenueView? = null
    private val tag = "RevenueComponent"

    /**
     * Read lazily and cached for the component's lifetime without synchronization; it is null when
     * no user service or current user is available. The timer observer compares it with 1 to
     * decide whether the face-mask balance tip may appear.
     */
    private val myGender by lazy(LazyThreadSafetyMode.NONE) {
        Axis.getService(IUserService::class.java)?.getCurrentUserInfo()?.gender
    }

    fun getRevenueView(): RevenueView? {
        return revenueView
    }

    /**
     * The container's context must be a FragmentActivity, because the cast is unchecked. Returns
     * null when there is no container or the activity is finishing or destroyed, so callers can
     * treat null as "do nothing".
     */
    private fun getActivity(): FragmentActivity? {
        val context = containerView?.context

        if (context != null) {
            val activity = context as FragmentActivity
            return if (activity.isFinishing || activity.isDestroyed) null else activity
        }

        return null
    }

    /**
     * Everything except the final log runs only when a usable activity exists, so calling this
     * with no container just logs.
     */
    override fun initViews() {
        getActivity()?.apply {
            // isCall and isVideoChat decide the layout variant; the view is added to the container
            // immediately so the findViewById lookups below can resolve.
            revenueView = RevenueView(this, isCall = isCall(), isVideo = isVideoChat())
            containerView?.addView(revenueView)

            val svgaData = IGiftUIService.SVGAData().apply {
                sid = this@RevenueComponent.getSid()
                roomType = getChatType().value
                from = IGiftUIService.SVGAData.From.LIVE
            }

            // Chains the gift UI service's installers onto frame layouts inside the new
            // RevenueView, passing their view ids (0 when missing). The combo view's Runnable
            // reopens the gift panel.
            Axis.getService(IGiftUIService::class.java)?.registerRevenueBroadcast(getSid())?.installStreamLightView(this,
                    revenueView?.findViewById<FrameLayout>(R.id.fl_revenue_streamlight)?.id ?: 0, 0)
                    ?.installSVGAView(this, svgaData, revenueView?.findViewById<FrameLayout>(R.id.fl_revenue_svga_gift)?.id,
                            null, null, null)
                    ?.installComboView(this, bizId, revenueView?.findViewById<FrameLayout>(R.id.fl_revenue_combo)?.id
                            ?: 0, getSid(), Runnable {
                        showGift()
                    })

            revenueView?.findViewById<FrameLayout>(R.id.fl_gift_icon)?.setOnClickListener {
                showGift()
            }

            val faceMaskBalanceTipView = revenueView?.findViewById<FaceMaskBalanceTipView>(R.id.face_mask_balance_tip_view)

            // A quick charge from the balance tip hides the tip on success and reports the outcome
            // together with the tip style that was shown.
            faceMaskBalanceTipView?.also { tipView ->
                tipView.setQuickChargeHandler {
                    Axis.getService(IPayUIService::class.java)?.quickCharge(this@apply, object : IPayCallback<String> {
                        override fun onPayStart() {
                        }

                        override fun onSuccess(data: String?, i: PayCallBackBean?) {
                            toggleFaceMaskBalanceTip(isVisible = false, leftSeconds = 0, balanceNotEnough = false)

                            reportBalanceTip(true, tipView.getCurrentStyle())
                        }

                        override fun onFail(errcode: Int, revenueTips: String?, i: PayCallBackBean?) {
                            reportBalanceTip(false, tipView.getCurrentStyle())
                        }

                        override fun onPayStatus(status: PurchaseStatus, payCallBackBean: PayCallBackBean?) {
                        }
                    })
                }
            }

            // The charge button opens the full charge dialog, tagged with the video-mask tip pay
            // source.
            revenueView?.setOnChargeClick {
                Axis.getService(IPayUIService::class.java)?.showChargeDialog(this@apply as FragmentActivity, source = IPaySource.VIDEOMASKTIP)
            }

            // observeForever is not tied to the activity, so destroyView must remove this same
            // observer instance. If the LiveData already holds a value, the observer runs right
            // away and may start the live timer.
            DataSourceManager.getDataSource(ILinkDS::class.java)?.getLinkStatusLiveData()?.observeForever(
                linkStatusObserver)

            revenueView?.apply {
                // Applies the current link status once, defaulting to PRE when nothing is known
                // yet.
                var linkStatus = DataSourceManager.getDataSource(ILinkDS::class.java)?.getLinkStatusLiveData()?.value ?: LinkStatus.PRE
                updateByLinkStatus(linkStatus)
            }

            val startLiveTimeLiveData = getStartLiveTimeData()
            // The value is elapsed live time in milliseconds. The guide appears only when a tick
            // equals exactly 30000. The SVGA plays on each whole non-zero minute: 120000 gives 120
            // % 60 == 0, while 90000 gives 30 and is skipped.
            startLiveTimeLiveData.observe(this, Observer {
                it.apply {
                    if (this == 30000L) {
                        revenueView?.showSendGiftGuide()
                    }

                    if (this != 0L && this / 1000 % 60 == 0L) {
                        revenueView?.showGiftSvga()
                    }

                    // Inside this block, freeTime, curCostType and expireTime come from the
                    // current cost type, while it is still the elapsed time. For example,
                    // expireTime 100000 and it 55000 give remainTime 45000.
                    costTypeLiveData?.value?.apply {
                        KLog.info(tag, "freeTime: $freeTime curCostType: $curCostType expireTime:$expireTime")
                        if (freeTime > 0) {
                            val remainTime = expireTime - it

                            // Cost type 2 is the face-mask branch. The balance tip is considered
                            // only when myGender is 1 and no charge has been confirmed
                            // (liveTimerActive). It receives whole seconds, so 45000 becomes 45,
                            // which shows the first-tip style if a low-balance event is held.
                            if (curCostType == 2) {
                                if (myGender == 1 && !liveTimerActive) {
                                    toggleFaceMaskBalanceTip(true, remainTime / 1000,
                                            balanceNotEnoughEvent != null)
                                }

                                revenueView?.updateFaceMaskRemainTime(remainTime, balanceNotEnoughEvent != null, curCostType)
                                val ds: IFaceMaskDS? = DataSourceManager.getDataSource(IFaceMaskDS::class.java)
                                if (ds != null) {
                                    // Once the drop-down gift flag is set, the progress view is
                                    // left as it is instead of being forced visible on every tick.
                                    if (!ds.getFaceMaskDropDownGiftFlag()) {
                                        ds.getFaceMaskProgressViewVisibilityLiveData()?.value = true
                                    }
                                }
                            } else {
                                // Other cost types show a plain free-time countdown and hide the
                                // face-mask progress view.
                                revenueView?.updateFreeRemainTime(remainTime)
                                val ds: IFaceMaskDS? = DataSourceManager.getDataSource(IFaceMaskDS::class.java)
                                if (ds != null) {
                                    ds.getFaceMaskProgressViewVisibilityLiveData()?.value = false
                                }
                            }
                        } else {
                            // Without free time, the countdown is zeroed and the progress view
                            // hidden.
                            revenueView?.updateFreeRemainTime(0L)
                            val ds: IFaceMaskDS? = DataSourceManager.getDataSource(IFaceMaskDS::class.java)
                            if (ds != null) {
                                ds.getFaceMaskProgressViewVisibilityLiveData()?.value = false
                            }
                        }
                    }


                    KLog.info(tag, "startLiveTime $it costTypeChangeData${costTypeLiveData?.value}")
                    // The elapsed-time display updates on every tick, whatever the cost-type
                    // outcome.
                    revenueView?.updateStartLiveTime(it)
                }
            })

            // Acts as a one-shot trigger. False is ignored, and a true value is reset to false at
            // the end, so a re-subscribing observer does not replay the last dialog. The reset
            // itself arrives here as false and is skipped.
            balanceNotEnoughLiveData.observe(this, Observer {
                KLog.info(tag, "showBalanceNotEnoughTips observe it:$it ${balanceNotEnoughEvent}")
                if (!it) {
                    KLog.info(tag, "balance not enough with null data, ignored.")
                    return@Observer
                }

                // The event is read from balanceNotEnoughEvent, not from the flag. If it is null,
                // nothing is shown, but the flag is still reset.
                balanceNotEnoughEvent?.let { balanceNotEnoughUnicast ->
                    if (balanceNotEnoughUnicast.uid == AuthModelHolder.getUid()) {
                        // When the local user is short of balance on cost type 2, no dialog opens
                        // here; the face-mask tip in the timer observer handles it.
                        val curCostType = getCurCostType()
                        if (curCostType == null || curCostType != 2) {
                            showChargeDialog()
                        }
                    } else {
                        // When the other party is short, the dialog shows whole minutes rounded up
                        // by one: timeLeft 90 gives 90 / 60 + 1 = 2, and timeLeft 0 gives 1.
                        CommonDialog.Builder().setContent(getActivity()!!.getString(R.string
                                .revenue_view_balance_not_enough_tips,
                                balanceNotEnoughUnicast.timeLeft / 60 + 1)).setConfirmText(ContextHolder.resHelper.getString(R.string.common_confirm_text)).hideCancel(true).build().show(getActivity())
                    }
                }

                balanceNotEnoughLiveData.value = false
            })

            // Registered after the views exist, because cost-type changes hide face-mask views
            // inside revenueView.
            observeCostType(this)

            // Covers a call that is already LIVING when the views are built.
            // observeFaceMaskGiftFor clears its own earlier observers, so a second call from
            // linkStatusObserver does not register twice.
            resumeFaceMaskIfLiving()
        }

        KLog.info(tag, "initViews")
    }

    private fun resumeFaceMaskIfLiving() {
        val ds: ILinkDS? = DataSourceManager.getDataSource(ILinkDS::class.java)

        ds?.getLinkStatusLiveData()?.value?.also {
            if (it == LinkStatus.LIVING) {
                getActivity()?.also { ctx ->
                    observeFaceMaskGiftFor(ctx)
                }
            }
        }
    }

    /**
     * The third field is the target uid, the fourth is 1 for the first-tip style and 2 otherwise,
     * and the last is 1 after a successful quick charge and 2 after a failure.
     */
    private fun reportBalanceTip(quickCharge: Boolean, style: FaceMaskBalanceTipView.Companion.Style) {
        Axis.getService(IHiido::class.java)?.sendEvent("55003", "0005", "${getTargetUid()}",
                if (style == FaceMaskBalanceTipView.Companion.Style.STYLE_OF_FIRST_TIP)
                    "1" else "2", if (quickCharge) "1" else "2")
    }

    /**
     * Bound to the activity lifecycle; any cost type other than 2 tears down all face-mask UI.
     */
    private fun observeCostType(activity: FragmentActivity) {

        val ds: IRevenueDS? = DataSourceManager.getDataSource(IRevenueDS::class.java)
        ds?.getCostType()?.observe(activity, Observer {
            it.also { costType ->
                if (costType.curCostType != 2) {
                    hideFaceMaskViewsFor()
                }
            }
        })
    }

    /**
     * Hides the shared tip container, the send-gift guide with its animation, and the balance tip.
     */
    private fun hideFaceMaskViewsFor() {
        revenueView?.apply {
            findViewById<ConstraintLayout>(R.id.face_mask_tip_container)?.visibility = View.GONE
        }
        toggleFaceMaskSendGiftView(isVisible = false, giftInfo = null)
        toggleFaceMaskBalanceTip(isVisible = false, leftSeconds = 0, balanceNotEnough = false)
    }

    /**
     * removeObservers(ctx) first drops every observer this activity holds on the gift LiveData,
     * which makes repeated calls safe. A non-null gift shows the guide with its price, and null
     * hides it.
     */
    private fun observeFaceMaskGiftFor(ctx: FragmentActivity) {
        faceMaskGiftLiveData.removeObservers(ctx)
        faceMaskGiftLiveData.observe(ctx, Observer {
            KLog.info(tag, "received faceMaskGift $it.")
            it?.also { gift ->
                toggleFaceMaskSendGiftView(isVisible = true, giftInfo = gift)
            } ?: run { toggleFaceMaskSendGiftView(isVisible = false, giftInfo = null) }

            // Re-attached on each emission, replacing the earlier click handler on the same guide
            // text.
            getRevenueView()?.findViewById<TextView>(R.id.face_mask_send_gift_guide)?.also { faceMaskSendGiftGuide ->
                faceMaskSendGiftGuide.noDoubleClick {
                    sendMaskQuickGift(ctx)
                }
            }
        })
    }

    /**
     * Sends the gift currently held in faceMaskGiftLiveData. Nothing happens, and no loading
     * dialog appears, when there is no gift or findGift finds no match.
     */
    private fun sendMaskQuickGift(activity: FragmentActivity) {

        val faceMaskGift = faceMaskGiftLiveData.value

        if (faceMaskGift == null) {
            KLog.info(tag, "sendMaskQuickGift faceMaskGift = $faceMaskGift.")
            return
        }

        // The same 2033 value is passed to both findGift and sendGift, and exactly one gift is
        // sent to the target user.
        Axis.getService(IGiftUIService::class.java)?.findGift(faceMaskGift.giftId.toInt(), 2033)?.also {
            val ctx = activity as Context
            LoadingDialogUtils.showLoading(ctx)
            val extParams = HashMap<String, Long>()
            extParams["playType"] = 4L
            KLog.info(tag, "findGift info $it.")
            Axis.getService(IGiftUIService::class.java)?.sendGift(ctx,
                    2033, it, getTargetUserInfo2(), 1,
                    getSid(),
                    extenndMap = extParams,
                    sendResultCallback = object : IDataCallback<SendGiftResult> {
                // The toast always appears, but hiding the loading dialog and reporting are
                // skipped once the activity is finishing or destroyed.
                override fun onDataNotAvailable(p0: Int, p1: String) {
                    ToastUtil.showToastRes(R.string.video_mask_gift_fail)
                    if (activity.isDestroyed || activity.isFinishing) return
                    LoadingDialogUtils.hideLoading(ctx)
                    reportFaceMaskGift(false)
                }

                // On success the guide is hidden and a FaceMaskDropDownEvent is fired, again only
                // while the activity is alive.
                override fun onDataLoaded(sendGiftResult: SendGiftResult) {
                    ToastUtil.showToastRes(R.string.video_mask_gift_success)
                    if (activity.isDestroyed || activity.isFinishing) return
                    LoadingDialogUtils.hideLoading(ctx)
                    dispatchFaceMaskDropDown()
                    reportFaceMaskGift(true)
                }
            })
        }
    }

    /**
     * The last field is 1 for a successful send and 2 for a failure.
     */
    private fun reportFaceMaskGift(success: Boolean) {
        Axis.getService(IHiido::class.java)?.sendEvent("55003", "0002", if (success) "1" else "2")
    }

    /**
     * The guide is hidden before the event fires, so the guide and the drop-down are not on screen
     * together.
     */
    private fun dispatchFaceMaskDropDown() {
        toggleFaceMaskSendGiftView(isVisible = false, giftInfo = null)
        SlyBus.fire(FaceMaskDropDownEvent())
    }

    /**
     * Delivered through the message binding. A non-null event sets liveTimerActive, which stops
     * the timer observer from showing the balance tip again, and hides the current tip.
     */
    @MessageBinding
    fun onPayConsumeConfirmEvent(bean: PayConsumeConfirmEvent?) {

        bean?.also {
            KLog.info(tag, "charge succeed!")
            liveTimerActive = true
            toggleFaceMaskBalanceTip(isVisible = false, leftSeconds = 0, balanceNotEnough = false)
        } ?: run {
            KLog.info(tag, "charge failed!!")
        }
    }

    /**
     * Opens the low-balance dialog, whose confirm button pays a fixed amount: the configured
     * defaultChargeAmount1, or 15 when the config or field is missing.
     */
    private fun showChargeDialog() {

        getActivity()?.apply {
            if (isFinishing) return@apply

            val dlg = BalanceNotEnoughTipDialog()
            dlg.setOnEnsureCallback {
                val recharge = AppConfigV2.getObject(AppConfigKey.RECHARGE_CONFIG,
                    RechargeConfig::class.java)
                val price = recharge?.defaultChargeAmount1 ?: 15

                LoadingDialogUtils.showLoading(this)

                Axis.getService(IPayUIService::class.java)?.payForTargetPrice(
                    this as FragmentActivity, price, object : IPayCallback<String> {
                        override fun onPayStatus(
                            p0: PurchaseStatus,
                            p1: PayCallBackBean?
                        ) {
                        }

                        override fun onPayStart() {
                        }

                        // The dialog is dismissed only on success and only while the activity is
                        // alive; on failure it stays open for another try.
                        override fun onSuccess(p0: String?, p1: PayCallBackBean?) {
                            if (!isFinishing && !isDestroyed) {
                                ToastUtil.showToastRes(R.string.recharge_succeed)
                                dlg.dismiss()
                                LoadingDialogUtils.hideLoading(this@apply)
                            }
                        }

                        // A non-empty failure message is shown as a toast even if the activity is
                        // going away; the loading dialog is hidden only while it is alive.
                        override fun onFail(p0: Int, p1: String?, p2: PayCallBackBean?) {
                            if (!TextUtils.isEmpty(p1)) {
                                ToastUtil.showToast(p1)
                            }
                            if (!isFinishing && !isDestroyed) {
                                LoadingDialogUtils.hideLoading(this@apply)
                            }
                        }
                    })
            }

            dlg.show(this)
        }
    }

    /**
     * Teenager mode blocks the gift panel; the labeled return leaves showGift entirely.
     */
    fun showGift() {
        getActivity()?.apply {

            Axis.getService(ITeenagerService::class.java)?.apply {
                if (isTeenagerMode()) {
                    ToastUtils.Toaster.showToast(R.string
                        .common_cant_join_in_teenager_mode)
                    return@showGift
                }
            }

            // The panel's send callback goes through sendGift below with a count of 1 when none is
            // given, and it treats only an explicit true batch flag as a combo request.
            Axis.getService(IGiftUIService::class.java)?.showGift(this, getTargetUserInfo2(), bizId, getSid(), clickSendCallback = { userInfo: VelsanorUser.UserInfo?, giftInfo: GiftInfo?, count: Int?, isBatchSend: Boolean?, isCustomGift: Boolean? ->
                KLog.info(tag, "send gift id = ${giftInfo?.propsId}, type = ${giftInfo?.type}")
                if (giftInfo != null) sendGift(giftInfo, count ?: 1, isBatchSend == true)
            })
        }
    }

    /**
     * The playType entry is 4 for both this path and the face-mask gift path. The combo Runnable
     * reopens the gift panel after a send.
     */
    fun sendGift(giftInfo: GiftInfo, count: Int, isComboReq: Boolean) {
        getActivity()?.apply {
            val extParams = HashMap<String, Long>()
            extParams["playType"] = 4L
            // The channel field is 2 for audio chats and 1 otherwise, and it goes into both report
            // events.
            var isFromChannel = "1"
            if (getChatType() == ChatType.AUDIO) {
                isFromChannel = "2"
            }

            Axis.getService(IGiftUIService::class.java)?.sendGift(this,
                    bizId, giftInfo, getTargetUserInfo2(), count,
                    getSid(),
                    isComboReq,
                    extParams,
                    Runnable {
                        showGift()
                    },
                    object : IDataCallback<SendGiftResult> {
                        // The failure report has the result field 0 and the success report has 1.
                        // In both, the gift-type field is 1 for type 15 and 2 for any other type.
                        override fun onDataNotAvailable(p0: Int, p1: String) {
                            Axis.getService(IHiido::class.java)?.sendEvent("10401",
                                    "0002",
                                    "0",
                                    isFromChannel,
                                    getChatType()?.value.toString(),
                                if (giftInfo.type == 15)
                                    "1" else "2",
                                    isFromChannel)
                        }

                        override fun onDataLoaded(data: SendGiftResult) {
                            Axis.getService(IHiido::class.java)?.sendEvent("10401",
                                    "0002",
                                    "1",
                                    isFromChannel,
                                    getChatType()?.value.toString(),
                                if (giftInfo.type != 15)
                                    "2" else "1")
                        }
                    })
        }
    }

    /**
     * Showing fills the guide with the gift price, or 1 when no gift is given. The highlight runs
     * from the first space to the end of the text, so the formatted tip is expected to contain a
     * space. Hiding leaves the shared tip container as it is.
     */
    override fun toggleFaceMaskSendGiftView(isVisible: Boolean, giftInfo: VelsanorLiveplay.MaskedUnlockGift?) {
        if (isVisible) {
            getRevenueView()?.findViewById<ConstraintLayout>(R.id.face_mask_tip_container)?.visibility = View.VISIBLE
            val sendGiftGuide = String.format(ContextHolder.resHelper.getString(R.string.video_mask_gift_tip), giftInfo?.giftPrice
                    ?: 1L)
            val spanText = SpannableString(sendGiftGuide)
            val foreColor = ForegroundColorSpan(Color.parseColor("#FFEC86"))
            val pos = sendGiftGuide.indexOf(" ")
            spanText.setSpan(foreColor, pos, spanText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            getRevenueView()?.findViewById<TextView>(R.id.face_mask_send_gift_guide)?.text = spanText
            getRevenueView()?.findViewById<TextView>(R.id.face_mask_send_gift_guide)?.visibility = View.VISIBLE
            getRevenueView()?.findViewById<ImageView>(R.id.face_mask_guide_ani_icon)?.visibility = View.VISIBLE

            // Restarted on each show; performClickAnimation cancels any running set first, so the
            // animations do not stack.
            performClickAnimation()
        } else {
            getRevenueView()?.findViewById<TextView>(R.id.face_mask_send_gift_guide)?.visibility = View.GONE
            getRevenueView()?.findViewById<ImageView>(R.id.face_mask_guide_ani_icon)?.visibility = View.GONE

            clearClickAnimation()
        }
    }

    /**
     * The tip changes only when it is both visible and the balance is short. At 30 seconds or less
     * it uses the second style, from 31 to 60 the first. Above 60 only the container is shown and
     * the tip is not restyled; for example 45 gives the first style.
     */
    override fun toggleFaceMaskBalanceTip(isVisible: Boolean, leftSeconds: Long, balanceNotEnough: Boolean) {
        KLog.info(tag, "toggleFaceMaskBalanceTip leftSeconds = $leftSeconds.")
        if (isVisible && balanceNotEnough) {
            getRevenueView()?.findViewById<ConstraintLayout>(R.id.face_mask_tip_container)?.visibility = View.VISIBLE
            if (leftSeconds <= 30) {
                getRevenueView()?.findViewById<FaceMaskBalanceTipView>(R.id.face_mask_balance_tip_view)
                        ?.performStyle(FaceMaskBalanceTipView.Companion.Style.STYLE_OF_SECOND_TIP)
            } else if (leftSeconds <= 60) {
                getRevenueView()?.findViewById<FaceMaskBalanceTipView>(R.id.face_mask_balance_tip_view)
                        ?.performStyle(FaceMaskBalanceTipView.Companion.Style.STYLE_OF_FIRST_TIP)
            }
        } else {
            // In every other case only the tip view is hidden; the shared container stays visible
            // for the send-gift guide.
            getRevenueView()?.findViewById<FaceMaskBalanceTipView>(R.id.face_mask_balance_tip_view)?.visibility = View.GONE
        }
    }

    /**
     * Cancelling the AnimatorSet is what stops the pulsing; clearAnimation only affects view
     * Animations, not property animators.
     */
    private fun clearClickAnimation() {
        KLog.info(tag, "clearClickAnimation")
        revenueView?.findViewById<ImageView>(R.id.face_mask_guide_ani_icon)?.also { selectedGiftGuideAniIcon ->
            animatorSet?.cancel()
            selectedGiftGuideAniIcon.clearAnimation()
        }
    }

    /**
     * Holds the only running pulse, so a later show or hide can cancel it.
     */
    private var animatorSet: AnimatorSet? = null

    private fun performClickAnimation() {
        KLog.info(tag, "performClickAnimation ${revenueView?.findViewById<ImageView>(R.id.face_mask_guide_ani_icon)}.")
        revenueView?.findViewById<ImageView>(R.id.face_mask_guide_ani_icon)?.also { selectedGiftGuideAniIcon ->
            animatorSet?.cancel()
            animatorSet = AnimatorSet()
            // Each axis scales from 1 to 1.2 and back and repeats forever in reverse, so the pulse
            // runs until it is cancelled.
            val scaleXProperty = ObjectAnimator.ofFloat(selectedGiftGuideAniIcon, "scaleX", 1f, 1.2f, 1f).apply {
                repeatMode = ObjectAnimator.REVERSE
                repeatCount = ObjectAnimator.INFINITE
            }
            val scaleYProperty = ObjectAnimator.ofFloat(selectedGiftGuideAniIcon, "scaleY", 1f, 1.2f, 1f).apply {
                repeatMode = ObjectAnimator.REVERSE
                repeatCount = ObjectAnimator.INFINITE
            }

            animatorSet?.apply {
                // The set's duration is applied to both child animators, so each cycle lasts 800
                // ms.
                duration = 800L
                interpolator = LinearInterpolator()
                playTogether(scaleXProperty, scaleYProperty)
                start()
            }
        }
    }

    /**
     * Only swaps the reference used for activity lookups; an existing RevenueView is not moved
     * into the new container.
     */
    override fun changeContainerViewGroup(viewGroup: ViewGroup?) {
        containerView = viewGroup
    }

    /**
     * 初始化数据
     */
    override fun initData() {
        KLog.info(tag, "initData")
    }

    /**
     * 销毁View，请断开对一切资源的引用
     */
    override fun destroyView() {
        // The activity-bound removals run only while the activity is still usable; otherwise
        // LiveData drops those observers itself when the activity is destroyed.
        getActivity()?.apply {
            KLog.info(tag, "destroyView $this")

            moneyLiveData?.removeObservers(this@apply)
            balanceNotEnoughLiveData.removeObservers(this@apply)

            costTypeLiveData?.removeObservers(this@apply)
            getStartLiveTimeData()?.removeObservers(this@apply)
        }

        // This runs whether or not an activity is available, because observeForever registrations
        // are never removed automatically.
        DataSourceManager.getDataSource(ILinkDS::class.java)?.getLinkStatusLiveData()?.removeObserver(linkStatusObserver)
        // Nulling both references turns every later view or activity call on this component into a
        // no-op.
        revenueView = null
        containerView = null
    }

    /**
     * Kept in a field so the same instance can be passed to observeForever and removeObserver. It
     * is initialized during construction, before initViews can use it.
     */
    private val linkStatusObserver = object : Observer<LinkStatus> {
        override fun onChanged(linkStatus: LinkStatus) {
            when (linkStatus) {
                // LIVING starts the live timer and subscribes to face-mask gifts, END stops the
                // timer, and other states only update the view.
                LinkStatus.LIVING -> {
                    startLiveTimer()
                    getActivity()?.also {
                        observeFaceMaskGiftFor(it)
                    }
                }
                LinkStatus.END -> {
                    stopLiveTimer2()
                }
                else -> {}
            }

            getRevenueView()?.updateByLinkStatus(linkStatus)
        }
    }
}
