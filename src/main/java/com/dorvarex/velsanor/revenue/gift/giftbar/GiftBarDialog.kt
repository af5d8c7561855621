/*
 * Shows the gift panel as a bottom dialog. A view pager holds a normal-gift page and a baggage
 * page, with a recipient area, a count picker and a send button below them. setArgs stores
 * recipients, flags and callbacks, and it must run before onViewCreated for them to take effect.
 * onViewCreated then gets the activity-scoped GiftBarViewModel, loads the balance and the gift
 * lists, and builds the views. Pages publish their selection through giftChooseResult into
 * updateGift, which refreshes the send state, count, description and price text. onDestroy saves
 * the tab, gift and count to GiftRecordHelper, and initView restores them the next time the panel
 * opens.
 */
package com.dorvarex.velsanor.revenue.gift.giftbar

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.aivacom.tcduiai.R
import com.duowan.voice.videochat.api.IVideoChatService
import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.blinddate.IBlinddate
import com.dorvarex.velsanor.blinddate.UserInfoConverter
import com.dorvarex.velsanor.commonresource.util.NumberFormatter
import com.dorvarex.velsanor.framework.appconfig.AppConfigKey
import com.dorvarex.velsanor.framework.appconfig.AppConfigV2
import com.dorvarex.velsanor.framework.glide.GlideUtils
import com.dorvarex.velsanor.framework.util.JsonUtils
import com.dorvarex.velsanor.framework.util.ResHelper
import com.dorvarex.velsanor.framework.util.RtlUtil
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.framework.util.isTrue
import com.dorvarex.velsanor.framework.util.show
import com.dorvarex.velsanor.framework.widget.dialog.BaseDialog
import com.dorvarex.velsanor.framework.widget.image.CircleImageView
import com.dorvarex.velsanor.framework.widget.noDoubleClickNetJudge
import com.dorvarex.velsanor.framework.widget.viewpager.RtlViewPager
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.im.IIMChatService
import com.dorvarex.velsanor.im.config.IntimateConfig
import com.dorvarex.velsanor.profile.api.IFollowService
import com.dorvarex.velsanor.profile.api.IUserService
import com.dorvarex.velsanor.revenue.api.charge.IPayUIService
import com.dorvarex.velsanor.revenue.api.gift.CloseGiftDialogEvent
import com.dorvarex.velsanor.revenue.api.gift.IGiftUIService
import com.dorvarex.velsanor.revenue.gift.RevenueConfigServiceImpl
import com.dorvarex.velsanor.revenue.gift.beans.ReceiveGiftRecordConfig
import com.dorvarex.velsanor.revenue.gift.giftbar.adapter.GiftCountAapter
import com.dorvarex.velsanor.revenue.gift.giftbar.adapter.MicUsersAdapter
import com.dorvarex.velsanor.revenue.gift.giftbar.widget.GiftDescriptionFloatView
import com.dorvarex.velsanor.revenue.gift.giftbar.widget.UserSelectWindow
import com.dorvarex.velsanor.revenue.giftbar.bean.GiftChooseInfo
import com.dorvarex.velsanor.revenue.giftbar.widget.BaseGiftFragment
import com.dorvarex.velsanor.revenue.giftbar.widget.GiftRecordHelper
import com.dorvarex.velsanor.revenue.util.SharedPreferenceUtil
import com.dorvarex.velsanor.schemalaunch.VelsanorUriConstant
import com.dorvarex.velsanor.schemalaunch.IUriService
import com.yy.liveplatform.proto.nano.LpfUser
import com.yy.mobile.framework.revenuesdk.gift.bean.GiftInfo
import com.yy.mobile.framework.revenuesdk.gift.callbackresult.LoadPackageGiftResult
import com.yy.simpleui.util.SpannableUtil
import com.yy.spf.proto.nano.SpfImcustom
import kotlin.math.min
import tv.athena.annotation.MessageBinding
import tv.athena.core.axis.Axis
import tv.athena.core.sly.SlyBus
import tv.athena.klog.api.KLog
import tv.athena.live.utils.DimensUtils
import tv.athena.util.FP
import tv.athena.util.RuntimeInfo

/**
 * 礼物dialog
 */

class GiftBarDialog : BaseDialog() {
    //当前dialog的展示位置，用于上报
    var showPosition = SHOW_POSITION_IM_PAGE

    /**
     * Registered with FreeGiftUtil only while a free gift is cooling down. onTick ignores the
     * remaining-time text, and onFinish turns the send button back on so the free gift can be sent
     * again.
     */
    private val freeGiftTimeLeftCallback = object : FreeGiftUtil.TimeLeftCallback{
        override fun onTick(timeLeft: String) {

        }

        override fun onFinish() {
            updateBtSend(true)
        }
    }
    /**
     * Pages of the view pager. The list index is the page position (0 normal, 1 baggage), which is
     * why POSITION_GIFT and POSITION_BAGGAGE can index it directly. initViewPager fills it and
     * onDestroyView clears it.
     */
    private var mlistFragment: ArrayList<BaseGiftFragment> = ArrayList()
    /**
     * Scoped to the activity, so the gift pages share this instance and report selections through
     * it. It stays null until initObserver runs, and every use goes through safe calls except the
     * send callback and onDestroy.
     */
    var mViewModel: GiftBarViewModel? = null
    /**
     * Current recipient. It can come from setArgs, a tap in the mic list, a pick in the user
     * select window, or default to the first mic user. The send click refuses to proceed while it
     * is null.
     */
    var toUser: VelsanorUser.UserInfo? = null
    /**
     * sid and anchorUid are handed to the view model through setCommonData, and anchorUid is also
     * compared with the recipient's uid to decide mic mode.
     */
    private var sid: Long = 0
    private var anchorUid: Long = 0
    /**
     * Set by the tip timing logic in initView, where it only decides whether GiftShowCount is
     * written.
     */
    private var isShowTip: Boolean = false
    /**
     * Time of the last tip window, read from the "tipShowTime" preference in onCreate. It is
     * compared against a one-minute span (60,000 ms) when the view is built.
     */
    private var showTime: Long = 0
    private var startSendTime: Long = 0
    private var oneMinutes = 1000L * 60L
    /**
     * Sent to the view model, mapped to the report value in getFromBygiftChennelId, and checked
     * against 2028 for mic mode in initMicUsers.
     */
    private var giftChennelId: Int = 0
    /**
     * Called on send with recipient, gift, count, whether the baggage page is not showing, and
     * whether all-mic sending is selected.
     */
    private var clickSendCallback: ((girl: VelsanorUser.UserInfo?, info: GiftInfo, giftCount: Int, showGiftIntimate: Boolean, isSendToAllMic: Boolean) -> Unit)? = null
    var clickPackageSendAllCallback: ((toUser: VelsanorUser.UserInfo?, giftInfos: List<GiftInfo>?) -> Unit)? = null
    /**
     * Page the pager currently shows. onPageSelected updates it, and it filters giftChooseResult
     * so only the visible page's choice is applied.
     */
    private var currentPos = POSITION_GIFT
    /**
     * Candidate recipients for the mic list. initMicUsers may replace this with a single-item list
     * holding toUser.
     */
    private var micUsers: List<VelsanorUser.UserInfo>? = null
    private var micUsersAdapter: MicUsersAdapter? = null
    /**
     * When true, the list shows only toUser and the receiver name, card and follow views are
     * shown.
     */
    private var mOnlyShowToUser: Boolean = false
    /**
     * Select-user mode replaces the mic list with a chip that opens UserSelectWindow, and
     * initMicUsers returns early.
     */
    private var mShowSelectUserDialog: Boolean = false
    private var showSendAllPackage: Boolean = false
    private var showSendAllMic: Boolean = false
    private var mShowUserCardCallback: ((uid: Long) -> Unit)? = null
    private var mShowReceiveUserInfo: Boolean = false
    /**
     * Checked and reset by onResume, which reloads the diamond balance when it was set.
     */
    private var toChargeActivity: Boolean = false
    private var mRevenueCallback: IGiftUIService.IRevenueCallback? = null
    /**
     * Nullable, so it is always compared as true == mIsFromLiveRoom, which treats null like false.
     */
    private var mIsFromLiveRoom: Boolean? = false
    /**
     * The popup, its adapter and its list are created lazily on the first tap of the count area
     * and reused after that.
     */
    private var chooseCountPopWindow: PopupWindow? = null
    private var giftCountAapter: GiftCountAapter? = null
    private var lvGiftCount: ListView? = null

    companion object {
        /**
         * Page indices of the view pager, matching the order in which initViewPager adds its
         * fragments.
         */
        const val POSITION_GIFT = 0
        const val POSITION_BAGGAGE = 1
        const val POSITION_SURPRISE = 1
        //礼物面板展示位置上报：0-im页面、1-1v1视频页面、2-1v1语音页面
        const val SHOW_POSITION_IM_PAGE = "0"
        const val SHOW_POSITION_1v1_VIDEO = "1"
        const val SHOW_POSITION_1v1_AUDIO = "2"

        /**
         * Used as the log tag and returned by getTagName.
         */
        const val TAG = "GiftBarDialog"
    }

    /**
     * Loads the last tip time before any view exists. It also registers on SlyBus so onEvent can
     * receive CloseGiftDialogEvent; this is paired with the unregister in onDestroy.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (context != null) {
            showTime = SharedPreferenceUtil.getLong(requireContext(), "tipShowTime", 0L)
        }
        SlyBus.register(this)
    }

    /**
     * Only copies arguments into fields; nothing is rendered here. A null sid or anchorUid becomes
     * 0. Because initObserver and initView read these fields, values set after onViewCreated do
     * not reach the view model or the layout.
     */
    fun setArgs(toUser: VelsanorUser.UserInfo?, giftChennelId: Int, sid: Long? = 0, anchorUid: Long? = 0,
                users: List<VelsanorUser.UserInfo>? = null, showReceiveUserInfo: Boolean = false, onlyShowToUser: Boolean = false,
                showSelectUserDialog: Boolean = false, showSendAllPackage: Boolean = false, showSendAllMic: Boolean = false,
                showUserCardCallback: ((uid: Long) -> Unit)? = null, clickSendCallback: ((girl: VelsanorUser.UserInfo?, info: GiftInfo, giftCount: Int, showGiftIntimate: Boolean, isSendToAllMic: Boolean) -> Unit)? = null,
                clickPackageSendAllCallback: ((toUser: VelsanorUser.UserInfo?, giftInfos: List<GiftInfo>?) -> Unit)? = null,
                clickGiftInviteCallback: ((giftInfo: GiftInfo?, giftNum: Int) -> Unit)? = null,
                revenueCallback: IGiftUIService.IRevenueCallback? = null, isFromLiveRoom: Boolean? = false) {

        this.toUser = toUser
        this.sid = sid ?: 0
        this.anchorUid = anchorUid ?: 0
        this.giftChennelId = giftChennelId
        this.clickSendCallback = clickSendCallback
        this.clickPackageSendAllCallback = clickPackageSendAllCallback
        this.micUsers = users
        this.mOnlyShowToUser = onlyShowToUser
        this.mShowSelectUserDialog = showSelectUserDialog
        this.showSendAllPackage = showSendAllPackage
        this.showSendAllMic = showSendAllMic
        this.mShowUserCardCallback = showUserCardCallback
        this.mShowReceiveUserInfo = showReceiveUserInfo
        this.mRevenueCallback = revenueCallback
        this.mIsFromLiveRoom = isFromLiveRoom
    }

    /**
     * A transparent background drawable makes the window take no fill of its own, so only the
     * inflated layout's appearance shows.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        return inflater.inflate(2131427813, container, false)
    }

    /**
     * initObserver must run before initView, because initView uses mViewModel for the package
     * observer, the restored tab and the gift updates.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObserver()
        initView()
    }

    /**
     * Chooses the state of the count area and the send button for the selected gift; it does
     * nothing when no gift is selected. Example: a free gift on the normal page during cooldown
     * locks the count to 1, disables send, and registers the callback that re-enables it. On the
     * baggage page the free-gift branch is skipped, so both controls are on.
     */
    private fun updateBottomSend() {
        val gift = mViewModel?.currentSelectedGift?: return
        when {
            currentPos != POSITION_BAGGAGE && FreeGiftUtil.isFreeGift(gift) -> {
                updateNumSelect(false)
                //如果正在冷却，就不能给送礼
                if (FreeGiftUtil.isCD()) {
                   updateBtSend(false)
                    FreeGiftUtil.addTimeLeftCallback(freeGiftTimeLeftCallback)
                } else {
                    updateBtSend(true)
                }
            }

            else -> {
                updateNumSelect(true)
                updateBtSend(true)
            }
        }
    }

    /**
     * Toggles the send button's enabled state and switches its text between two color resources.
     */
    private fun updateBtSend(isEnable: Boolean){
        if (isEnable) {
            requireView().findViewById<TextView>(R.id.tv_send)?.isEnabled = true
            requireView().findViewById<TextView>(R.id.tv_send)?.setTextColor(ContextCompat.getColor(
                RuntimeInfo.context, 2131034811))

        } else {
            requireView().findViewById<TextView>(R.id.tv_send)?.isEnabled = false
            requireView().findViewById<TextView>(R.id.tv_send)?.setTextColor(ContextCompat.getColor(
                RuntimeInfo.context, 2131034768))
        }
    }

    /**
     * Enabling keeps the count, except for type 15 gifts, whose count is reset to 1 when above 10.
     * For example, a count of 99 becomes 1 after switching to a type 15 gift. Disabling always
     * forces the count to 1 in both the label and the view model.
     */
    private fun updateNumSelect(isEnable: Boolean) {
        if (isEnable) {
            val isSurpriseGift = mViewModel?.currentSelectedGift?.type == 15
            var currentCount = mViewModel?.mCurrentSendCount?: 0
            if (isSurpriseGift && currentCount > 10) {
                mViewModel?.mCurrentSendCount = 1
                requireView().findViewById<TextView>(R.id.tv_send_count)?.text = "${mViewModel?.mCurrentSendCount}"
            }
            requireView().findViewById<LinearLayout>(R.id.ll_send_count)?.isEnabled = true
            requireView().findViewById<TextView>(R.id.tv_send_count)?.setTextColor(ContextCompat.getColor(
                RuntimeInfo.context, 2131034811))
        } else {
            requireView().findViewById<TextView>(R.id.tv_send_count)?.text = "1"
            mViewModel?.mCurrentSendCount = 1
            requireView().findViewById<LinearLayout>(R.id.ll_send_count)?.isEnabled = false
            requireView().findViewById<TextView>(R.id.tv_send_count)?.setTextColor(ContextCompat.getColor(
                RuntimeInfo.context, 2131034768))
        }
    }

    override fun onResume() {
        super.onResume()
        // After a visit to the charge page the balance may have changed, so it is reloaded once
        // and the flag is cleared.
        if (toChargeActivity) {
            toChargeActivity = false
            queryUserBalance()
        }
    }

    @RequiresApi(3)
    override fun onPause() {
        super.onPause()
        // Sets the window animation resource to 0, replacing the one set in onCreateDialog, so
        // window transitions after a pause play without it.
        dialog?.window?.setWindowAnimations(0)
    }

    /**
     * Returns true once GiftShowCount is above 0. Without a context it reads as 0, so the tip
     * counts as not yet shown.
     */
    private fun isAlreadyShow(): Boolean {
        val showCount: Int = if (context != null) {
            SharedPreferenceUtil.getInt(requireContext(), "GiftShowCount", 0)
        } else {
            0
        }
        return showCount > 0
    }

    /**
     * Both preference savers do nothing when the fragment has no context.
     */
    private fun saveShowCount(count: Int) {
        if (context != null) {
            SharedPreferenceUtil.saveInt(requireContext(), "GiftShowCount", count)
        }
    }

    private fun saveShowTime(time: Long) {
        if (context != null) {
            SharedPreferenceUtil.saveLong(requireContext(), "tipShowTime", time)
        }
    }

    /**
     * Builds and wires every view. It reports the show event first, then sets up listeners, the
     * pager, the restored tab, the recipient views and the record entry, in that order.
     */
    private fun initView() {
        reportDialogShow()
        requireView().findViewById<ImageView>(R.id.iv_diamond_detail)?.
                setImageResource(if (RtlUtil.isRtl()) 2131166021 else 2131166020)
        requireView().findViewById<TextView>(R.id.tv_send)?.setBackgroundResource(if(RtlUtil.isRtl()) 2131165612 else 2131165608)
        requireView().findViewById<LinearLayout>(R.id.ll_send_count)?.setBackgroundResource(2131165607)

        requireView().findViewById<RelativeLayout>(R.id.rl_top).visibility = if (mShowReceiveUserInfo) View.VISIBLE else View.GONE

        startSendTime = System.currentTimeMillis()
        isShowTip = true
        // Example: showTime is 0 on first use, so the gap exceeds 60,000 ms; the time is saved and
        // the tip shows. Reopening within a minute finds GiftShowCount at 1, so no tip shows.
        // After a minute the tip shows again.
        if (startSendTime - showTime > oneMinutes) {
            saveShowTime(startSendTime)
            isShowTip = true
        } else {
            if (isAlreadyShow()) {
                isShowTip = false
            } else {
                isShowTip = true
            }
        }

        // 记录已展示过提示
        if (isShowTip) {
            saveShowCount(1)
        }

        requireView().findViewById<LinearLayout>(R.id.ll_send_count)?.setOnClickListener {
            showChooseCountPopwindow(it)
        }
        // The checks run in order, and each failed check returns before the callback: recipient,
        // then selected gift, then the all-mic rules. A successful send always dismisses the
        // dialog.
        requireView().findViewById<TextView>(R.id.tv_send).setOnClickListener {
            //如果全麦发送，继续执行发送，直接设置第一个sendUser
            if (requireView().findViewById<TextView>(R.id.tv_send_all_mic).isSelected && toUser ==null && !micUsers.isNullOrEmpty()) {
                // With all-mic selected and no recipient chosen, the first mic user is used so the
                // callback has a non-null toUser.
                toUser = micUsers?.get(0)
            }

            //如果触发发送时，仍没有选择要发的人，弹出toast提醒
            if (this@GiftBarDialog.toUser == null) {
                ToastUtil.showToastRes(2131691524)
                return@setOnClickListener
            }

            //防止出现点送，item没有被刷出来的bug
            if (mViewModel?.currentSelectedGift == null) {
                KLog.i(TAG, "currentSelectedGift is null")
                return@setOnClickListener
            }

            //如果是免费礼物，需要重置下倒计时
            if (currentPos != POSITION_BAGGAGE && FreeGiftUtil.isFreeGift(mViewModel?.currentSelectedGift)) {
                // Sending a free gift from the normal page restarts its cooldown.
                FreeGiftUtil.reCountDown()
            }

            //全麦发送时不能发送背包礼物，惊喜礼物按配置决定
            if (requireView().findViewById<TextView>(R.id.tv_send_all_mic).isSelected) {
                if (currentPos == POSITION_BAGGAGE) {
                    ToastUtil.showToastRes(2131689819)
                    return@setOnClickListener
                }
                if (mViewModel?.currentSelectedGift?.type == 15 && AppConfigV2.getInt(AppConfigKey.CAN_ALL_MIC_SEND_SUPRISE_GIFT) == 0) {
                    ToastUtil.showToastRes(2131689818)
                    return@setOnClickListener
                }
            }

            // The intimacy flag comes from the pager's currentItem. It is false only on the
            // baggage page.
            clickSendCallback?.invoke(toUser, mViewModel?.currentSelectedGift!!, mViewModel!!.mCurrentSendCount,
                (requireView().findViewById<RtlViewPager>(R.id.vp_gift_pop)).currentItem != POSITION_BAGGAGE, requireView().findViewById<TextView>(R.id.tv_send_all_mic).isSelected) //背包礼物位置的时候，需要传false过去
            dismissAllowingStateLoss()
        }

        requireView().findViewById<TextView>(R.id.tv_gift).setOnClickListener {
            (requireView().findViewById<RtlViewPager>(R.id.vp_gift_pop)).currentItem = POSITION_GIFT
            Axis.getService(IHiido::class.java)?.sendEvent("20701", "0016", "1", getFromBygiftChennelId())
        }
        requireView().findViewById<TextView>(R.id.tv_baggage).setOnClickListener {
            (requireView().findViewById<RtlViewPager>(R.id.vp_gift_pop)).currentItem = POSITION_BAGGAGE
            Axis.getService(IHiido::class.java)?.sendEvent("20701", "0016", "3", getFromBygiftChennelId())
        }
        requireView().findViewById<RelativeLayout>(R.id.rl_diamond).setOnClickListener {
            // Opens the charge page with the hosting activity.
            Axis.getService(IPayUIService::class.java)?.toChargePage((activity as Activity))
        }

        // The all-mic toggle only exists when the caller enables it. Its state is read from and
        // written back to IGiftUIService, so the next panel starts with the same choice. The mic
        // adapter is told on each toggle so it can redraw its items.
        if (showSendAllMic) {
            requireView().findViewById<RelativeLayout>(R.id.rl_send_all_mic).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_send_all_mic).isSelected = Axis.getService(IGiftUIService::class.java)?.getIsSelectSendAllMic() ?:false
            requireView().findViewById<TextView>(R.id.tv_send_all_mic).setOnClickListener {
                if (requireView().findViewById<TextView>(R.id.tv_send_all_mic).isSelected) {
                    requireView().findViewById<TextView>(R.id.tv_send_all_mic).isSelected = false
                } else {
                    requireView().findViewById<TextView>(R.id.tv_send_all_mic).isSelected = true
                }
                micUsersAdapter?.isInSendAllMic = requireView().findViewById<TextView>(R.id.tv_send_all_mic).isSelected
                micUsersAdapter?.notifyDataSetChanged()
                Axis.getService(IGiftUIService::class.java)?.setIsSelectSendAllMic(requireView().findViewById<TextView>(R.id.tv_send_all_mic).isSelected)
            }
        }

        requireView().findViewById<TextView>(R.id.tv_send_all_package).setOnClickListener(GiftBarSendAllClickListener(this))

        // The invite button starts hidden from a live room; otherwise visibleGiftInvite applies
        // the config and gender rules.
        visibleGiftInvite(if(true == mIsFromLiveRoom) View.GONE else View.VISIBLE)

        requireView().findViewById<TextView>(R.id.tv_gift_invite).setOnClickListener {
            // Builds the invite payload from the view model: count, the first pricing amount as
            // price (0 if none), the gift id and the static icon. Without a gift or a recipient
            // nothing is sent, but the event is still reported and the dialog is still dismissed.
            mViewModel?.let {
                val giftInfo= it.currentSelectedGift ?:return@let
                val user=(toUser)?:return@let
                val giftInfoProto = SpfImcustom.GiftInfo().apply {
                    giftNum = it.mCurrentSendCount
                    price = giftInfo.pricingList?.firstOrNull()?.currencyAmount?.toInt()?:0
                    giftId = giftInfo.propsId.toLong()
                    iconUrl = giftInfo.staticIcon
                }
                val imService= Axis.getService(IIMChatService::class.java)
                imService?.sendGiftInviteMsg(user.uid, giftInfoProto)
            }
            Axis.getService(IHiido::class.java)?.sendEvent("52005", "0001")
            dismissAllowingStateLoss()
        }


        // 背包有礼物时展示一键全送按钮

        mViewModel?.loadPackageResult?.observe(this, object : Observer<LoadPackageGiftResult> {
            override fun onChanged(result: LoadPackageGiftResult) {
                // The send-all button appears only when enabled by setArgs, when the baggage list
                // is non-empty, and while the baggage page is showing.
                if (showSendAllPackage && result.packageGiftList.isNotEmpty() && currentPos == POSITION_BAGGAGE) {
                    requireView().findViewById<TextView>(R.id.tv_send_all_package).visibility = View.VISIBLE
                } else {
                    requireView().findViewById<TextView>(R.id.tv_send_all_package).visibility = View.GONE
                }
            }
        })

        initViewPager()

        // A recorded category of -1 means nothing was saved, so the pager stays on its first page.
        GiftRecordHelper.getInstance().restoreGiftResult()
        if (GiftRecordHelper.getInstance().lastGiftCategory != -1) {
            (requireView().findViewById<RtlViewPager>(R.id.vp_gift_pop)).currentItem = GiftRecordHelper.getInstance().lastGiftCategory
        }
        initSelectUserView()
        initMicUsers()
        initRecordView()
    }

    private fun reportDialogShow() {
        // In a 1v1 call the report position becomes video or audio. Otherwise it keeps whatever
        // showPosition holds.
        if (Axis.getService(IVideoChatService::class.java)?.isIn1v1Function().isTrue()) {
            showPosition = if (Axis.getService(IVideoChatService::class.java)?.isVideo() == true) SHOW_POSITION_1v1_VIDEO else SHOW_POSITION_1v1_AUDIO
        }
        Axis.getService(IHiido::class.java)?.sendEvent("20401", "0001", showPosition)
    }

    /**
     * A VISIBLE request is checked further. It is hidden when the config turns the invite off or
     * when opened from a live room. Male users also need maleGiftInviteOpen. Everyone else sees
     * it. If IUserService is missing, visibility is left unchanged. A null config passes the first
     * check because null == false is false. Any other value is applied directly.
     */
    private fun visibleGiftInvite(visible: Int) {
        if (visible == View.VISIBLE) {
            val intimateConfig = AppConfigV2.getObject(AppConfigKey.INTIMACY, IntimateConfig::class.java)
            if (intimateConfig?.giftInviteOpen == false || true == mIsFromLiveRoom) { // 从直播间进入不显示
                requireView().findViewById<TextView>(R.id.tv_gift_invite).visibility = View.GONE
            } else {
                Axis.getService(IUserService::class.java)?.let {
                    if (it.currentIsMale()) {
                        val intimateConfig = AppConfigV2.getObject(AppConfigKey.INTIMACY, IntimateConfig::class.java)
                        if (intimateConfig?.maleGiftInviteOpen == true) {
                            requireView().findViewById<TextView>(R.id.tv_gift_invite).visibility = View.VISIBLE
                        } else {
                            requireView().findViewById<TextView>(R.id.tv_gift_invite).visibility = View.GONE
                        }
                    } else {
                        requireView().findViewById<TextView>(R.id.tv_gift_invite).visibility = View.VISIBLE
                    }
                }
            }
        } else {
            requireView().findViewById<TextView>(R.id.tv_gift_invite).visibility = visible
        }
    }

    /**
     * Maps channels 2028, 2031 and 2032 to "1", "2" and "3". Any other channel gives an empty
     * string.
     */
    private fun getFromBygiftChennelId(): String {
        var from = ""
        when (giftChennelId) {
            2028 -> {
                from = "1"
            }

            2031 -> {
                from = "2"
            }
            2032 -> {
                from = "3"
            }
        }
        return from
    }

    /**
     * The record entry appears only when the user is on a mic seat, not in a 1v1 call, and the
     * config supplies an Android URL. The URL is wrapped into VelsanorUriConstant.WEB.
     */
    private fun initRecordView() {
        if (!Axis.getService(IBlinddate::class.java)?.amIOnMicSeat().isTrue()) return
        if (Axis.getService(IVideoChatService::class.java)?.isIn1v1Function().isTrue()) return
        val conf = AppConfigV2.getObject(
            AppConfigKey.GIFT_RECEIPT_RECORD_URL_CONFIG, ReceiveGiftRecordConfig::class.java
        )
        val url = conf?.androidUrl ?: return

        requireView().findViewById<TextView>(R.id.tv_gift_record)?.visibility = View.VISIBLE
        val recordUrl = String.format(VelsanorUriConstant.WEB.value, url)
        requireView().findViewById<TextView>(R.id.tv_gift_record)?.noDoubleClickNetJudge(GiftBarRecordAction(recordUrl))

    }

    /**
     * The order of the two adds must match POSITION_GIFT and POSITION_BAGGAGE, because both the
     * adapter and onPageSelected index the list by page position.
     */
    private fun initViewPager() {
        mlistFragment.add(GiftNormalFragment())
        mlistFragment.add(GiftBaggageFragment())
        (requireView().findViewById<RtlViewPager>(R.id.vp_gift_pop)).offscreenPageLimit = 0
        (requireView().findViewById<RtlViewPager>(R.id.vp_gift_pop)).adapter = ViewPagerAdapter(mlistFragment, childFragmentManager)
        (requireView().findViewById<RtlViewPager>(R.id.vp_gift_pop)).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // Takes the newly visible page's own selection so the bottom bar, description and
                // tabs match that page.
                val fragment: BaseGiftFragment = mlistFragment[position]
                val giftInfo = fragment.currentSelectedGift
                currentPos = position
                updateGift(giftInfo)
                performGiftChooseDescription(giftInfo)
                updateGiftTab()
            }
        })

        // Styles the tabs once for the starting page, because onPageSelected fires only on later
        // changes.
        updateGiftTab()
    }

    private fun initSelectUserView() {
        // Hides the mic list and receiver views and shows a chip. Tapping either the chip or the
        // chosen user opens the selection window.
        if (!mShowSelectUserDialog) return
        //隐藏无用视图
        requireView().findViewById<RecyclerView>(R.id.rv_mic_users)?.visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tv_receiver_name)?.visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tv_profile_card)?.visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tv_love_card)?.visibility = View.GONE
        requireView().findViewById<View>(R.id.view_mic_mask)?.visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tv_select_user)?.visibility = View.VISIBLE

        requireView().findViewById<TextView>(R.id.tv_select_user)?.noDoubleClickNetJudge {
            showSelectUsersWindow()
        }
        requireView().findViewById<View>(R.id.ll_select_user)?.noDoubleClickNetJudge{
            showSelectUsersWindow()
        }
    }

    /**
     * Picking a user fills the chip and converts the LpfUser to the VelsanorUser stored as toUser.
     * The list arrives afterwards through setSelectUsersData.
     */
    private fun showSelectUsersWindow() {
        val dialog = UserSelectWindow(requireContext(), mRevenueCallback) { position: Int, user: LpfUser.UserInfo ->
            KLog.i(TAG, "initSelectUserView() position: $position, user: ${user.uid}")
            requireView().findViewById<TextView>(R.id.tv_select_user)?.background = ResHelper.getDrawable(2131165452)
            requireView().findViewById<TextView>(R.id.tv_select_user)?.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 2131166074, 0)
            requireView().findViewById<View>(R.id.ll_select_user)?.visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_select_user)?.text = ""
            GlideUtils.loadImage(requireView().findViewById<View>(R.id.ll_select_user).findViewById<CircleImageView>(R.id.av_avatar), user.avatarUrl)
            requireView().findViewById<View>(R.id.ll_select_user)?.findViewById<TextView>(R.id.tv_name)?.text = user.nickName
            requireView().findViewById<View>(R.id.ll_select_user)?.findViewById<TextView>(R.id.tv_name)?.setTextColor(Color.WHITE)
            setGender(user.gender)
            toUser = UserInfoConverter.toUserInfo(user)
        }
        // The window drops 30 px below the chip. Its data is attached just after showing, through
        // the channel-user observer.
        dialog.showAsDropDown(requireView().findViewById<TextView>(R.id.tv_select_user), 0, 30, Gravity.BOTTOM)
        //setData
        setSelectUsersData(dialog)
    }

    /**
     * 监听频道用户并刷新选择弹窗
     */
    private fun setSelectUsersData(dialog: UserSelectWindow) {
        // The observer is tied to this dialog's lifecycle, so updates stop when the dialog is
        // destroyed.
        mRevenueCallback?.observerCacheChannelUsers(this@GiftBarDialog, GiftBarUsersObserver(dialog))
    }

    /**
     * Genders 0 and 1 get their own icon and background. Any other value keeps the default pair.
     */
    private fun setGender(gender: Int) {
        var iconResId = 2131166135
        var genderBgResId = 2131166773
        when (gender) {
            0 -> {
                iconResId = 2131166066
                genderBgResId = 2131166752
            }

            1 -> {
                iconResId = 2131166098
                genderBgResId = 2131166721
            }
            else -> {
            }
        }
        requireView().findViewById<View>(R.id.ll_select_user)?.findViewById<ImageView>(R.id.iv_gender)?.setBackgroundResource(genderBgResId)
        requireView().findViewById<View>(R.id.ll_select_user)?.findViewById<ImageView>(R.id.iv_gender)?.setImageResource(iconResId)
    }

    private fun initMicUsers() {
        if (mShowSelectUserDialog) return//选择用户弹窗模式下不展示麦上用户列表
        //是否是麦上玩法 && anchorId == targetId 表示是麦上
        val isMicMode = (giftChennelId == 2028 && anchorUid == (toUser?.uid ?: -1L))
        //非仅展示接收者时展示麦位名称
        val showCharacterName = !mOnlyShowToUser
        val tagsConfig = AppConfigV2.getString(AppConfigKey.ROOM_POSITION_TAG_CONFIG)
        //麦位标签取配置中的第一个
        val tagName = tagsConfig?.let { JsonUtils.parseList(it, String::class.java)?.firstOrNull() } ?: ""

        micUsersAdapter = MicUsersAdapter(context, isMicMode, showCharacterName, hostTagText = tagName)
        micUsersAdapter?.isInSendAllMic = requireView().findViewById<TextView>(R.id.tv_send_all_mic).isSelected
        requireView().findViewById<RecyclerView>(R.id.rv_mic_users).adapter = micUsersAdapter
        requireView().findViewById<RecyclerView>(R.id.rv_mic_users).addItemDecoration(GiftBarMicItemDecoration())
        // Example: with no users and recipient A, the list becomes [A]; only-show mode also forces
        // [A]. With users [B, C] and no recipient, B becomes the default recipient so a direct
        // send has a target.
        if ((micUsers.isNullOrEmpty() && toUser != null) || mOnlyShowToUser && toUser != null) {
            micUsers = listOf(toUser!!)
        } else if (!micUsers.isNullOrEmpty() && toUser == null) { //用户直接点发送时，给默认发送对象赋值
            toUser  = micUsers?.get(0)
        }
        micUsersAdapter?.setData(micUsers)
        // Tapping a mic user only changes the recipient; the send click reads it later.
        micUsersAdapter?.onClickListener = { _, user -> toUser = user }
        if (mOnlyShowToUser) {
            //展示接受者信息
            requireView().findViewById<TextView>(R.id.tv_receiver_name).run {
                visibility = View.VISIBLE
                //展示用户
                requireView().findViewById<TextView>(R.id.tv_profile_card).run {
                    visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tv_receiver_name).text = toUser?.nickName ?: ""
                    // Opens the recipient's card through the caller's callback, then closes the
                    // panel.
                    noDoubleClickNetJudge {
                        mShowUserCardCallback?.invoke(toUser?.uid ?: 0L)
                        dismiss()
                    }
                }

                //当前用户非男性且对方为男性时获取关注状态
                if (!Axis.getService(IUserService::class.java)?.currentIsMale().isTrue() && toUser?.gender == 1) {
                    activity?.let {
                        val followService = Axis.getService(IFollowService::class.java)
                        followService?.getFollowStatusData(toUser!!.uid, true)?.observe(viewLifecycleOwner, Observer<Boolean> { isFollow ->
                            view?.findViewById<TextView>(R.id.tv_love_card)?.visibility = if (isFollow == true) View.VISIBLE else View.GONE
                        })
                    }
                }
            }
            requireView().findViewById<View>(R.id.view_mic_mask).visibility = View.GONE
        } else {
            //不展示接受者信息
            requireView().findViewById<TextView>(R.id.tv_receiver_name).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tv_profile_card).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tv_love_card).visibility = View.GONE
            requireView().findViewById<View>(R.id.view_mic_mask).visibility = View.VISIBLE
        }
    }


    /**
     * Dims both tabs to 0.3, then lights the current one. On the gift page it hides send-all and
     * re-checks the invite button. On the baggage page it hides the invite button.
     */
    private fun updateGiftTab() {
        requireView().findViewById<TextView>(R.id.tv_gift)?.alpha = 0.3f
        requireView().findViewById<TextView>(R.id.tv_baggage)?.alpha = 0.3f
        when (currentPos) {
            POSITION_GIFT -> {
                requireView().findViewById<TextView>(R.id.tv_gift)?.alpha = 1.0f
                requireView().findViewById<TextView>(R.id.tv_send_all_package).visibility = View.GONE
                visibleGiftInvite(View.VISIBLE)
            }
            POSITION_BAGGAGE -> {
                requireView().findViewById<TextView>(R.id.tv_baggage)?.alpha = 1.0f
                // Before any package result arrives the size is null, not 0, so the button shows
                // if send-all is enabled; the loadPackageResult observer then corrects it.
                if (!showSendAllPackage || mViewModel?.loadPackageResult?.value?.packageGiftList?.size == 0) {
                    requireView().findViewById<TextView>(R.id.tv_send_all_package).visibility = View.GONE
                } else {
                    requireView().findViewById<TextView>(R.id.tv_send_all_package).visibility = View.VISIBLE
                }
                visibleGiftInvite(View.GONE)
            }
        }
    }

    /**
     * Builds the popup on first use. Each tap refills the list for the current gift type and shows
     * it above the count area, with the arrow rotated up while open and back to 180 on dismiss.
     */
    private fun showChooseCountPopwindow(v: View) {
        if (giftCountAapter == null) {
            giftCountAapter = if (activity != null) GiftCountAapter(activity as Context) else null
        }
        if (chooseCountPopWindow == null) {
            lvGiftCount = LayoutInflater.from(context)?.inflate(2131427769, null) as ListView
            lvGiftCount?.adapter = giftCountAapter
            // Picking an item closes the popup and writes the count to both the label and the view
            // model, then refreshes the total price.
            lvGiftCount?.setOnItemClickListener { _, _, i, _ ->
                dismissPopupAmountList()
                val giftCount = giftCountAapter?.getItem(i) as Int
                requireView().findViewById<TextView>(R.id.tv_send_count)?.text = giftCount.toString()
                mViewModel?.mCurrentSendCount = giftCount
                updateGiftIntimate()
            }

            chooseCountPopWindow = PopupWindow(activity)
            chooseCountPopWindow?.contentView = lvGiftCount
            chooseCountPopWindow?.setBackgroundDrawable(BitmapDrawable())
            chooseCountPopWindow?.isOutsideTouchable = true
            chooseCountPopWindow?.isFocusable = true
            chooseCountPopWindow?.width = DimensUtils.dp2px(120f)
            chooseCountPopWindow?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            chooseCountPopWindow?.setOnDismissListener {
                requireView().findViewById<ImageView>(R.id.iv_count_arrow)?.rotation = 180f
            }
        }
        val giftInfo = mViewModel?.currentSelectedGift
        if (giftInfo?.type == 15) {
            giftCountAapter?.performSurpriseGiftCountList()
        } else {
            giftCountAapter?.performNormalGiftCountList()
        }
        val out = locateView(v)
        if (out != null) {
            val left = out.left
            // The y offset is measured up from the screen bottom because of Gravity.BOTTOM.
            // Example: a 30 px view gives 30*4/3 = 40 px plus 9 dp.
            val top = v.height * 4/3 + DimensUtils.dp2px(9f)
            chooseCountPopWindow?.showAtLocation(v, Gravity.BOTTOM or Gravity.LEFT, left, top)
            requireView().findViewById<ImageView>(R.id.iv_count_arrow)?.rotation = 0f
        }
    }

    /**
     * Returns the view's rectangle in screen coordinates. It returns null for a null view or when
     * getLocationOnScreen throws NullPointerException, and then the popup is not shown.
     */
    private fun locateView(v: View?): Rect? {
        if (v == null) return null
        val loc_int = IntArray(2)
        try {
            v.getLocationOnScreen(loc_int)
        } catch (e: NullPointerException) {
            return null
        }

        val location = Rect()
        location.left = loc_int[0]
        location.top = loc_int[1]
        location.right = location.left + v.width
        location.bottom = location.top + v.height
        return location
    }

    private fun dismissPopupAmountList() {
        chooseCountPopWindow?.let {
            if (it.isShowing) it.dismiss()
        }
    }

    /**
     * Asks the view model to refresh the balance and watches diamondResult. A null value leaves
     * the label as it is; otherwise it is shown through NumberFormatter.
     */
    private fun queryUserBalance() {
        mViewModel?.queryUserBalance()
        mViewModel?.diamondResult?.observe(this, object : Observer<Long?> {
            override fun onChanged(it: Long?) {
                if (it != null) {
                    val diamondBalance: Long = it
                    requireView().findViewById<TextView>(R.id.tv_diamond_count).text = NumberFormatter.formatAmount(diamondBalance)
                }
            }
        })
    }

    private fun initObserver() {
        // Uses the activity as the view model owner, so this dialog and its child pages share one
        // GiftBarViewModel.
        mViewModel = ViewModelProviders.of(requireActivity()).get(GiftBarViewModel::class.java)
        mViewModel?.setCommonData(sid, anchorUid, giftChennelId)
        queryUserBalance()
        mViewModel?.loadAllGift(true)
        mViewModel?.loadBaggageGift()

        mViewModel?.giftChooseResult?.observe(this, object : Observer<GiftChooseInfo?> {
            override fun onChanged(t: GiftChooseInfo?) {
                if (t == null) {
                    return
                }

                // Pages publish their picks even when not visible, so only events from the current
                // page are applied.
                if (t.position != currentPos) {
                    return
                }
                updateGift(t.giftInfo)
                val lastGiftCount = GiftRecordHelper.getInstance().lastGiftCount
                // A non-click event with a saved count restores that count. A click on a type 15
                // gift with a positive saved count caps it at 10, so a saved 99 becomes 10. Other
                // clicks keep the current count.
                if (!t.isClick && lastGiftCount != -1) {
                    requireView().findViewById<TextView>(R.id.tv_send_count).text = lastGiftCount.toString()
                    mViewModel?.mCurrentSendCount = lastGiftCount
                } else if (t.isClick && t.giftInfo.type == 15) {
                    if (lastGiftCount > 0) {
                        val finalCount = min(10, lastGiftCount)
                        requireView().findViewById<TextView>(R.id.tv_send_count).text = finalCount.toString()
                        mViewModel?.mCurrentSendCount = finalCount
                    }
                }

                performGiftChooseDescription(t.giftInfo)
            }
        })
    }

    private fun performGiftChooseDescription(chooseGift: GiftInfo?) {
        val descFloatView = requireView().findViewById<GiftDescriptionFloatView>(R.id.desc_float_view)
        descFloatView.updateData(chooseGift)
    }

    /**
     * Stores the gift on the view model first, because updateBottomSend and updateGiftIntimate
     * read it from there.
     */
    private fun updateGift(currentSelectedGift: GiftInfo?) {
        mViewModel?.currentSelectedGift = currentSelectedGift
        updateBottomSend()
        KLog.i(TAG, "updateGiftDesc,currentSelectedGift:$currentSelectedGift")
        // The description shows only when it is non-empty, not the literal text "null", and the
        // gift type is not in advancedGiftType. Otherwise the text is made fully transparent and
        // the bar gets its other background.
        if (currentSelectedGift?.description != null && currentSelectedGift.description.isNotEmpty()
            && "null" != currentSelectedGift.description
            && !RevenueConfigServiceImpl.advancedGiftType.contains(currentSelectedGift.type)
        ) {
            val pattern = currentSelectedGift.description ?: ""
            val linkDesc = currentSelectedGift.desc?.optString("linkDesc") ?: ""
            val linkUrl = currentSelectedGift.desc?.optString("link") ?: ""
            requireView().findViewById<TextView>(R.id.tv_gift_description)?.visibility = View.VISIBLE

            // Example: pattern "Tap here now" with linkDesc "here" gives clickStart 4 and clickEnd
            // 8, so only "here" is clickable. Only the first occurrence is linked.
            if (FP.isEmpty(pattern) || FP.isEmpty(linkDesc) || !pattern.contains(linkDesc)) {
                requireView().findViewById<TextView>(R.id.tv_gift_description)?.text = pattern
            } else {
                val clickStart: Int = pattern.indexOf(linkDesc)
                val clickEnd: Int = clickStart + linkDesc.length
                val spannedString = SpannableUtil.newInstance()
                    .append(pattern.substring(0, clickStart))
                    .append(
                        linkDesc,

                        object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                KLog.i(TAG, "jump linkUrl:$linkUrl")
                                // Opens the link through IUriService, then closes the panel.
                                Axis.getService(IUriService::class.java)?.handlerUri(linkUrl)
                                dismiss()
                            }

                            override fun updateDrawState(ds: TextPaint) {
                                ds.color = Color.parseColor("#FFFFFF")
                                ds.isUnderlineText = false
                            }
                        }
                    )
                    .append(pattern.substring(clickEnd))
                    .build()
                // A transparent highlight color avoids a colored flash over the link when it is
                // pressed.
                requireView().findViewById<TextView>(R.id.tv_gift_description)?.highlightColor = Color.TRANSPARENT
                requireView().findViewById<TextView>(R.id.tv_gift_description)?.text = spannedString
                requireView().findViewById<TextView>(R.id.tv_gift_description)?.show()
            }
            requireView().findViewById<TextView>(R.id.tv_gift_description)?.alpha = 1.0f
            requireView().findViewById<LinearLayout>(R.id.ll_gift_bar)?.setBackgroundResource(2131165455)
        } else {
            requireView().findViewById<TextView>(R.id.tv_gift_description)?.alpha = 0.0f
            requireView().findViewById<LinearLayout>(R.id.ll_gift_bar)?.setBackgroundResource(2131165454)
        }
        requireView().findViewById<TextView>(R.id.tv_gift_description)?.setOnClickListener {
            // A hidden description is only transparent and still takes touches, so a tap on that
            // empty area closes the dialog.
            if (requireView().findViewById<TextView>(R.id.tv_gift_description)?.alpha == 0.0f) {
                dismissAllowingStateLoss()
            }
        }
        requireView().findViewById<TextView>(R.id.tv_gift_description).setLongClickable(false)
        updateGiftIntimate()
    }

    /**
     * Type 15 gifts show a fixed string. Other gifts show the first price times the count, e.g. 50
     * × 10 = 500. A gift without pricing shows 0.
     */
    private fun updateGiftIntimate() {
        if (mViewModel?.currentSelectedGift?.type == 15) {
            requireView().findViewById<TextView>(R.id.tv_gift_intimate).text = getString(2131690215)
            return
        }

        val pricing = mViewModel?.currentSelectedGift?.pricingList?.firstOrNull()
        val price = pricing?.currencyAmount ?: 0L

        requireView().findViewById<TextView>(R.id.tv_gift_intimate).text = (getString(2131690001, (price * (mViewModel?.mCurrentSendCount ?: 0)) ))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Window feature 1 is FEATURE_NO_TITLE. The window is pinned to the bottom, full width
        // (-1, MATCH_PARENT) and content height (-2, WRAP_CONTENT).
        val dialog = Dialog(requireActivity() as Context, 2131755239)
        dialog.requestWindowFeature(1)
        dialog.setCanceledOnTouchOutside(true)
        val window = dialog.window!!
        val lp = window.attributes
        lp!!.gravity = Gravity.BOTTOM
        lp.width = -1
        lp.height = -2
        window.attributes = lp
        window.attributes.windowAnimations = 2131755747
        return dialog
    }

    override fun onDestroyView() {
        // Clears the shared choice so the next panel in this activity does not receive a stale
        // selection when it starts observing.
        mViewModel?.giftChooseResult?.value = null
        mlistFragment.clear()
        requireView().findViewById<RtlViewPager?>(R.id.vp_gift_pop)?.clearOnPageChangeListeners()
        requireView().findViewById<RtlViewPager?>(R.id.vp_gift_pop)?.adapter = null
        // Removes the cooldown callback so FreeGiftUtil does not call back into a destroyed view.
        FreeGiftUtil.clearCallback()
        super.onDestroyView()
    }

    /**
     * Triggered through SlyBus while registered, closing the panel from anywhere.
     */
    @MessageBinding
    fun onEvent(event: CloseGiftDialogEvent) {
        dismissAllowingStateLoss()
    }

    override fun onDestroy() {
        // Saves the tab, gift and count for the next opening. A null mViewModel makes the !!
        // throw, which the catch logs instead of crashing.
        try {
            GiftRecordHelper.getInstance().recordGiftResult(
                currentPos,
                mViewModel?.currentSelectedGift, mViewModel!!.mCurrentSendCount
            )
        } catch (e: Exception) {
            KLog.e(TAG, "recordGiftResult fail", e)
        }
        super.onDestroy()
        SlyBus.unregister(this)
    }

    /**
     * Serves the already-built fragments from the shared list. Titles are empty because the
     * dialog's own tabs label the pages.
     */
    private class ViewPagerAdapter(val mlistFragment: ArrayList<BaseGiftFragment>, fm: FragmentManager) : FragmentPagerAdapter(fm) {

        override fun getItem(position: Int): Fragment {
            return mlistFragment[position]
        }

        override fun getCount(): Int {
            return mlistFragment.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return ""
        }
    }

    /**
     * Returns the same TAG used for logging.
     */
    override fun getTagName(): String {
        return TAG
    }
}
