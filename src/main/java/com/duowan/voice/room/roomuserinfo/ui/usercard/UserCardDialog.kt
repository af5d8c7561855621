/*
 * Shows a bottom-sheet profile card for one user in a live room, built from a UserCardBuilder and
 * driven by a host that implements UserCardActionListener. The flow is newInstance, then
 * showDialog or showInActivity; onViewCreated then sends the show event, sets up the chat, gift
 * and mic buttons, and binds clicks. Profile fields such as age, location, VIP, medals, avatar and
 * guard rows are filled only when the host calls onUserInfoChanged with a matching uid. That call
 * also updates the builder's userInfo and isSameGender, which the chat and gift buttons read
 * later. Most actions call the listener or another service, send an analytics event and then
 * dismiss the card.
 */
package com.duowan.voice.room.roomuserinfo.ui.usercard

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope

import com.aivacom.tcduiai.R
import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.commonresource.bean.ConstantHolder
import com.dorvarex.velsanor.commonresource.dialog.CommonDialog
import com.dorvarex.velsanor.commonresource.widget.IdentifyFlagView
import com.dorvarex.velsanor.framework.appconfig.AppConfigKey
import com.dorvarex.velsanor.framework.appconfig.AppConfigV2
import com.dorvarex.velsanor.framework.glide.GlideUtils
import com.dorvarex.velsanor.framework.platform.BaseActivity
import com.dorvarex.velsanor.framework.util.DontProguardClass
import com.dorvarex.velsanor.framework.util.ResLoader
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.framework.util.ViewUtils
import com.dorvarex.velsanor.framework.widget.AvatarSize
import com.dorvarex.velsanor.framework.widget.AvatarView
import com.dorvarex.velsanor.framework.widget.MedalContainerLayout
import com.dorvarex.velsanor.framework.widget.MedalContainerLayout.DataItem
import com.dorvarex.velsanor.framework.widget.dialog.FixHeightBottomSheetDialog
import com.dorvarex.velsanor.framework.widget.noDoubleClickNetJudge
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.im.IIMChatService
import com.dorvarex.velsanor.profile.api.IFollowService
import com.dorvarex.velsanor.profile.api.IUserService
import com.dorvarex.velsanor.schemalaunch.VelsanorUriConstant
import com.dorvarex.velsanor.schemalaunch.IUriService
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.yy.hiidostatis.defs.obj.Property
import com.yy.liveplatform.proto.nano.LpfLiveroomtemplateV2
import com.yy.liveplatform.proto.nano.LpfMedia

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import tv.athena.auth.api.AuthModelHolder
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog
import tv.athena.live.api.IDataCallback
import tv.athena.live.utils.DimensUtils
import tv.athena.util.RuntimeInfo

/**
 * 直播房用户卡片
 */
class UserCardDialog : BottomSheetDialogFragment() {

    /**
     * Config shape read by AppConfigV2.getObject for the BLIND_DATE_CHAT_GIFT key in
     * sendGiftAndChat; giftId and amount are passed to sendGiftMsg as they are.
     */
    @DontProguardClass
    data class ChatGiftData (
            val giftId: Int,
            val amount: Int,
    )

    /**
     * Host callbacks. When it is null, the mic, gift, more and guard actions send their events and
     * dismiss the card without doing anything else.
     */
    var listener: UserCardActionListener? = null
    /**
     * Starts false and is replaced by the IM session lookup in initChatButton. A chat tap before
     * that lookup finishes takes the send-gift-and-chat path.
     */
    private var haveSession: Boolean? = false

    /**
     * Set by newInstance. Every read uses a safe call with a default, so a null builder gives uid
     * 0, liveBizType 1 and false flags instead of a crash.
     */
    var builder: UserCardBuilder? = null

    /**
     * Implemented by the room host. The card calls showGift from the gift button, inviteToLink and
     * closeLink from the mic button, showPermissionOperateDialog from "more", and toUserCard from
     * the guard avatar. It calls getMicInfo and updateUserAudioControlStatus for the anchor's
     * mic-ban button.
     */
    interface UserCardActionListener {
        /**
         * 显示礼物面板
         */
        fun showGift(uid: Long, user:VelsanorUser.UserInfo?)

        /**
         * 邀请连麦
         */
        fun inviteToLink(uid: Long)

        /**
         * 闭麦
         */
        fun closeLink(uid: Long)

        /**
         *显示拉黑踢人弹窗
         */
        fun showPermissionOperateDialog(uid: Long)

        /**
         * 跳转到uidUserCard
         */
        fun toUserCard(uid: Long)

        /**
         * 更新用户禁麦状态
         */
        fun updateUserAudioControlStatus(
                uid: Long,
                op: Int,
                callBack: IDataCallback<LpfMedia.UpdateUserAudioControlStatusResp>?
        )

        /**
         *获取麦位信息
         */
        fun getMicInfo(position: Int): LpfLiveroomtemplateV2.LiveInterconnectStreamInfo?
    }

    companion object {

        /**
         * Also used as the fragment tag in showDialog, so only one card with this tag is kept in a
         * FragmentManager.
         */
        private const val TAG = "UserCardDialog"

        /**
         * The builder is stored only in the field, not in the arguments Bundle. A fragment that
         * the FragmentManager recreates on its own therefore starts with builder null.
         */
        fun newInstance(builder: UserCardBuilder): UserCardDialog {
            val dialog = UserCardDialog()
            dialog.builder = builder
            KLog.i(TAG, "UserCardDialog builder $builder")
            return dialog
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without attaching; BottomSheetDialogFragment places the view inside the dialog.
        return LayoutInflater.from(context).inflate(R.layout.dialog_user_card_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters little here, but every step needs the inflated view. Profile fields stay
        // at their layout defaults until onUserInfoChanged runs.
        reportShow()
        setupViews()
        bindClicks()
    }


    /**
     * Sends show event 20801/0001 and changes the layout for the viewer's own card. It runs once
     * from onViewCreated, before any user info has arrived.
     */
    fun reportShow() {
        //事件 ID	20801
        val property = Property()

        //用户进入直播间的来源
        property.putString("key3", builder?.hiidoEnterType)

        //勋章数量
        val length = builder?.userInfo?.medals?.size?:0
        // Counts every medal, including ones with an empty icon URL that bindMedals later drops.
        // It is "0" when there is no builder or no medal list.
        property.putString("key7", "$length")

        //直播业务类型
        property.putString("key9", "${builder?.liveBizType?:1}")

        // key9 falls back to "1" when the builder or its liveBizType is null. The same default is
        // used by every event in this class.
        Axis.getService(IHiido::class.java)?.sendEvent("20801","0001",property)

        //头像
        view?.findViewById<AvatarView>(R.id.usercard_header)?.updateAvatarUrl(null)
        // Anchor badge is shown only when targetUserIsAnchor is true; null counts as false.
        view?.findViewById<ImageView>(R.id.usercard_anchor_label)?.apply {
            visibility = if(builder?.targetUserIsAnchor ?: false) View.VISIBLE else View.GONE
        }

        // Viewing one's own card: hide the "more" entry, its divider and the whole bottom action
        // bar, then shrink the background to 190dp.
        if(AuthModelHolder.getUid() == builder?.targetUid){
            view?.findViewById<TextView>(R.id.usercard_more)?.apply {
                visibility = View.GONE
            }
            view?.findViewById<View>(R.id.vertical_divider)?.apply {
                visibility = View.GONE
            }
            view?.findViewById<LinearLayout>(R.id.usercard_bottom_bar)?.apply {
                visibility = View.GONE
            }
            val layoutParams = view?.findViewById<FrameLayout>(R.id.usercard_bg)?.layoutParams
            layoutParams?.height = DimensUtils.dp2px(190f)
            // Assigning the params back, rather than only mutating height, makes the view request
            // a new layout with the new height.
            view?.findViewById<FrameLayout>(R.id.usercard_bg)?.layoutParams = layoutParams
        }
    }

    /**
     * Wires the "more" button: event 20801/0002, hand off to the host's permission dialog, then
     * close the card.
     */
    private fun bindClicks() {
        requireView().findViewById<TextView>(R.id.usercard_more)?.setOnClickListener {
            val property = Property()
            //直播业务类型
            property.putString("key9", "${builder?.liveBizType?:1}")
            Axis.getService(IHiido::class.java)?.sendEvent("20801", "0002", property)
            // A null builder skips the permission dialog.
            builder?.let { listener?.showPermissionOperateDialog(it.targetUid) }

            dismissAllowingStateLoss()
        }
        requireView().findViewById<AvatarView>(R.id.usercard_header).setOnClickListener {
        }
    }

    /**
     * The chat, gift and mic buttons depend only on builder flags set before showing.
     * initChatButton runs again from onUserInfoChanged once gender is known.
     */
    private fun setupViews() {
        initChatButton()
        initGiftButton()

        initMicOperateButton()
        initMicBanOperate()
    }

    /**
     * Entry point for fresh profile data from the host. Calls made after the fragment is detached,
     * or for a different uid, are dropped. For example, a card for uid 42 ignores an update for
     * uid 7.
     */
    fun onUserInfoChanged(userInfo: VelsanorUser.UserInfo) {
        if (!isAdded) {
            KLog.i(TAG, "onUserInfoChanged !isAdded return")
            return
        }
        KLog.i(TAG, "it.uid = ${userInfo.uid}, mBuilder.uid = ${builder?.targetUid}")
        if (userInfo.uid == builder?.targetUid) {
            val myGender = Axis.getService(IUserService::class.java)?.getCurrentUserInfo()?.gender
            val targetUserGender = userInfo.gender

            KLog.i(TAG, "myGender:$myGender targetUserGender:$targetUserGender")

            // Same gender only when the current user's gender is known and equal. An unavailable
            // user service gives false, so the chat entry stays visible.
            builder?.isSameGender = myGender != null && myGender == targetUserGender
            builder?.userInfo = userInfo

            // forbidStatus 1 shows a blocking dialog. Its confirm button calls follow(true, uid)
            // only when the block status is not already true; both confirm and dismiss then close
            // this card.
            if (userInfo.forbidStatus == 1) {
                // Block status counts as false when the service, its data or the value is missing;
                // a null builder queries uid 0.
                val hasBlock =  Axis.getService(IFollowService::class.java)?.getBlockStatusData(builder?.targetUid ?: 0)?.value?:false
                CommonDialog.Builder()
                        .setContent(getString(R.string.anti_garbage_user_banned_tips))
                        .setConfirmText(getString(if(hasBlock) R.string.retry else R.string.fobid_block_confirm))
                        .setOnConfirmListener {
                            if (!hasBlock){
                                Axis.getService(IFollowService::class.java)?.follow(true, userInfo.uid)
                            }
                            this@UserCardDialog.dismiss()
                        }
                        .setDismissListener2 { this@UserCardDialog.dismiss() }
                        .build()
                        .show(activity)

                // For a user with forbidStatus 1, the cached info is replaced with an empty
                // UserInfo. The binds below then render that empty object's defaults instead of
                // the received profile.
                builder?.userInfo = VelsanorUser.UserInfo()
            }

            // bindAge runs before bindAgeBadge because both write the same age view: text and
            // visibility first, then gender background and icon.
            bindAge()
            bindAgeBadge()
            bindLocation()
            bindVip()
            bindPayGrowth(userInfo)
            bindNickName()
            bindAvatar()
            bindMedals()
            initGuard()
            // Runs the chat setup again so that fl_chat visibility reflects the newly computed
            // isSameGender, and starts a fresh session lookup.
            initChatButton()
        }
    }


    /**
     * 初始化麦位或者禁麦按钮
     */
    private fun initMicBanOperate() {
        // A seatPos of -1, or a null builder, means the target holds no mic seat. The early return
        // leaves the ban button at its layout default.
        val seatPos = builder?.seatPos ?: -1

        KLog.i(TAG, "init mac ban op, seat position = $seatPos.")

        if (seatPos == -1) {
            KLog.i(TAG, "invalid user mic pos.")
            return
        }

        val isAnchor = builder?.isAnchor ?: false
        // Only the anchor may ban or unban a seat's mic.
        if (!isAnchor) {
            requireView().findViewById<TextView>(R.id.tv_mic_ban_operate).visibility = View.GONE
        }

        // With no stream info for the seat, nothing below runs and the button keeps whatever
        // visibility was set above.
        val micStreamInfo = listener?.getMicInfo(seatPos)
        if (micStreamInfo != null) {
            // The uid sent to updateUserAudioControlStatus comes from the seat's stream user, not
            // from the builder. It is 0 when the seat has no user.
            val uid = micStreamInfo.user?.uid ?: 0L
            KLog.i(TAG, "user $uid is ban by anchor = ${micStreamInfo.audioControlStatus}.")

            requireView().findViewById<TextView>(R.id.tv_mic_ban_operate).apply {
                visibility = if (isAnchor) View.VISIBLE else View.GONE
            }

            // audioControlStatus 1 means the seat is already banned. The label and the operation
            // chosen below both follow from this snapshot taken at bind time.
            val isBanByAnchor = micStreamInfo.audioControlStatus == 1
            requireView().findViewById<TextView>(R.id.tv_mic_ban_operate).apply {
                text = if (isBanByAnchor) {
                    ResLoader.instance.getString(R.string.ban_mic)
                } else {
                    ResLoader.instance.getString(R.string.mic_ban)
                }
            }

            requireView().findViewById<TextView>(R.id.tv_mic_ban_operate).noDoubleClickNetJudge{
                // The opposite operation is sent: a seat with status 1 sends op 0, any other
                // status sends op 1.
                val op = if (isBanByAnchor) {
                    0
                } else {
                    1
                }
                val custCb = object : IDataCallback<LpfMedia.UpdateUserAudioControlStatusResp> {
                    override fun onDataLoaded(result: LpfMedia.UpdateUserAudioControlStatusResp) {
                        // Only result code 0 shows the success toast. Any other code shows no
                        // toast, but the card still closes.
                        if (result.code == 0) {
                            ToastUtil.showToastRes(R.string.operate_success)
                        }

                        this@UserCardDialog.dismissAllowingStateLoss()
                    }

                    override fun onDataNotAvailable(errorCode: Int, desc: String) {
                        ToastUtil.showToastRes(R.string.operate_failed)

                        this@UserCardDialog.dismissAllowingStateLoss()
                    }
                }
                listener?.updateUserAudioControlStatus(uid, op, custCb)
            }

        }
    }


    /**
     * Shows or hides the chat entry by gender, then asynchronously picks the chat button's label
     * and style from whether an IM session with the target exists.
     */
    private fun initChatButton() {
        fun updateUi() {
            if(ViewUtils.isTrue(builder?.isSameGender)){
                requireView().findViewById<FrameLayout>(R.id.fl_chat)?.apply {
                    ViewUtils.hide(this)
                }
                requireView().findViewById<View>(R.id.chat_divider)?.apply {
                    ViewUtils.hide(this)
                }
            }else{
                requireView().findViewById<FrameLayout>(R.id.fl_chat)?.apply {
                    ViewUtils.show(this)
                }

                requireView().findViewById<View>(R.id.chat_divider)?.apply {
                    ViewUtils.show(this)
                }
            }

            builder?.run {
                // Runs on lifecycleScope, so it is cancelled with the fragment. The view is
                // reached through view? because it may be gone by the time the lookup returns.
                lifecycleScope.launch(Dispatchers.IO) {
                    val hasSession = Axis.getService(IIMChatService::class.java)?.haveSessionWithUid(targetUid)
                    // A null result, from a missing service or no answer, is stored as false.
                    haveSession = if(hasSession?:false) true else false
                    haveSession?.let {
                        withContext(Dispatchers.Main){
                            KLog.i(TAG, "initChatButton haveSessionWithUid uid:${builder?.targetUid} $it")
                            view?.findViewById<TextView>(R.id.tv_chat)?.apply {
                                // With an existing session the button gets the session label, a
                                // coloured text and the gift-chat background. Without one it gets
                                // the other label, white text and no background.
                                text = ResLoader.instance.getString(if(it) R.string.send_gift_only_friends else R.string.send_gift_all)
                            }
                            view?.findViewById<TextView>(R.id.tv_chat)?.apply {
                                setTextColor(ResLoader.instance.getColor(if(it) R.color.gender_label_textColor_male else R.color.white))
                            }
                            view?.findViewById<TextView>(R.id.tv_chat)?.apply {
                                background = if(it) ResLoader.instance.getDrawable(R.drawable.shape_gift_chat_btn_bg) else null
                            }

                        }
                    }
                }
            }
        }

        updateUi()

        // Each call to initChatButton replaces this listener. The branch reads haveSession at tap
        // time: false sends a gift and opens chat on success, otherwise it jumps straight to the
        // IM chat. Both branches close the card.
        requireView().findViewById<TextView>(R.id.tv_chat).setOnClickListener {
            if(haveSession == false){
                sendGiftAndChat()
                Axis.getService(IHiido::class.java)?.sendEvent("54001","0014","2")
            } else {
                builder?.let {
                    Axis.getService(IUriService::class.java)?.handlerVelsanorRouterJump(VelsanorUriConstant.IM_CHAT, it.targetUid)
                }
                Axis.getService(IHiido::class.java)?.sendEvent("54001","0014","3")
            }
            dismissAllowingStateLoss()
        }
    }

    private fun sendGiftAndChat() {
        // The gift is sent only when the config entry exists, the uid is non-zero and userInfo has
        // been received. Otherwise nothing is sent and the card still closes.
        val targetUid = builder?.targetUid?:0L
        val config = AppConfigV2.getObject(AppConfigKey.BLIND_DATE_CHAT_GIFT, ChatGiftData::class.java)
        val userInfo = builder?.userInfo
        KLog.i(TAG, "sendGiftAndChat targetUid:$targetUid giftId:${config?.giftId} amount:${config?.amount} userInfo:$userInfo")
        if(config != null && targetUid != 0L && userInfo != null) {
            // The context is taken before the caller dismisses. The IM chat jump happens only when
            // the callback reports true, which may be after the card is gone.
            Axis.getService(IIMChatService::class.java)?.sendGiftMsg(requireContext(), targetUid, config.giftId, config.amount, userInfo){ resutl->
                KLog.i(TAG, "sendGiftAndChat result callback $resutl")
                if(resutl){
                    Axis.getService(IUriService::class.java)?.handlerVelsanorRouterJump(VelsanorUriConstant.IM_CHAT, targetUid)
                }
        }}
    }

    private fun initGiftButton() {
        requireView().findViewById<TextView>(R.id.tv_gift).apply {
            // The branch that returns VISIBLE also sets the label and click handler. A target not
            // on a mic seat, or a null flag, gets a hidden button with no handler.
            visibility = if (ViewUtils.isTrue(builder?.targetUserIsOnMicSeat)) {
                text = ResLoader.instance.getString(R.string.send_gift)
                requireView().findViewById<TextView>(R.id.tv_gift)?.noDoubleClickNetJudge{
                    val targetUid = builder?.targetUid ?: 0L
                    listener?.showGift(targetUid, builder?.userInfo)
                    Axis.getService(IHiido::class.java)?.sendEvent("54001","0014","1")
                    dismissAllowingStateLoss()
                }
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        // The gift divider copies the gift button's final visibility so the divider never stands
        // alone.
        requireView().findViewById<View>(R.id.gift_divider)?.visibility =  requireView().findViewById<TextView>(R.id.tv_gift).visibility
    }

    /**
     * The admin-only mic button. Its label and action are fixed here from targetUserIsOnMicSeat:
     * on seat closes the mic, off seat sends an invite.
     */
    private fun initMicOperateButton() {
        val isAdmin = builder?.isAdmin ?: false
        val isOnMic = builder?.targetUserIsOnMicSeat ?: false
        // The divider needs both flags. An admin viewing someone off the mic sees the invite
        // button with no divider before it.
        requireView().findViewById<View>(R.id.mic_operate_divider).visibility = if (isAdmin && isOnMic) {
            View.VISIBLE
        } else {
            View.GONE
        }
        requireView().findViewById<TextView>(R.id.tv_mic_operate).apply {
            visibility = if (isAdmin) {
                requireView().findViewById<TextView>(R.id.tv_mic_operate).text = getString(if (isOnMic) R.string.close_mic else R.string.invite_mic)

                requireView().findViewById<TextView>(R.id.tv_mic_operate)?.noDoubleClickNetJudge{
                    if (isOnMic) {
                        closeMic()
                    } else {
                        inviteToLink2()
                    }
                }
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    /**
     * Event 20801/0004, then invite through the host; a null builder skips the invite but still
     * closes the card.
     */
    private fun inviteToLink2() {
        val property = Property()
        property.putString("key9","${builder?.liveBizType?:1}")
        Axis.getService(IHiido::class.java)?.sendEvent("20801","0004",property)
        val targetUid = builder?.targetUid
        if (targetUid != null) {
            listener?.inviteToLink(targetUid)
        }
        dismissAllowingStateLoss()
    }

    /**
     * Event 20801/0005, then ask the host to close the target's link; a null builder only logs and
     * closes.
     */
    private fun closeMic() {
        val property = Property()
        property.putString("key9","${builder?.liveBizType?:1}")
        Axis.getService(IHiido::class.java)?.sendEvent("20801","0005",property)
        KLog.i(TAG, "close Mic mTargetUid = ${builder?.targetUid}")
        val targetUid = builder?.targetUid
        if (targetUid != null) {
            listener?.closeLink(targetUid)
        }
        dismissAllowingStateLoss()
    }

    /**
     * Fills two rows from the profile: the target's guardian (ll_guard) and the user the target
     * guards (ll_guard_me). Each row is hidden when its field is null.
     */
    private fun initGuard() {
        val guardianInfo = builder?.userInfo?.guardianUser
        bindGuardInfo(guardianInfo)
        val guardedInfo = builder?.userInfo?.guardedUser
        bindGuardMe(guardedInfo)
    }

    private fun bindGuardInfo(guardInfo: VelsanorUser.UserXDSHInfo?) {
        if (guardInfo != null) {
            requireView().findViewById<View>(R.id.ll_guard).apply {
                visibility = View.VISIBLE
            }
            requireView().findViewById<View>(R.id.ll_guard).findViewById<AvatarView>(R.id.av_guard).apply {
                // The guardian avatar uses the small size with its frame from backgroundUrl; the
                // value is shown as the raw number.
                this.updateAvatarAndFrameUrl(guardInfo.avatarUrl, guardInfo.backgroundUrl, AvatarSize.SMALL)
            }
            requireView().findViewById<View>(R.id.ll_guard).findViewById<TextView>(R.id.tv_guard_value).apply {
                this.text = guardInfo.value.toString()
            }

            requireView().findViewById<View>(R.id.ll_guard).findViewById<AvatarView>(R.id.av_guard).apply {
                this.setOnClickListener {
                    // Closes this card before asking the host to open the guardian's card.
                    dismiss()
                    listener?.toUserCard(guardInfo.uid)
                }
            }
        } else {
            requireView().findViewById<View>(R.id.ll_guard).visibility = View.GONE
        }
    }

    private fun bindGuardMe(guardInfo: VelsanorUser.UserXDSHInfo?) {
        if (guardInfo == null) {
            requireView().findViewById<LinearLayout>(R.id.ll_guard_me).visibility = View.GONE
        } else {
            requireView().findViewById<LinearLayout>(R.id.ll_guard_me).visibility = View.VISIBLE
            // The row shows only the guarded user's backgroundUrl image; no name or value is
            // bound.
            GlideUtils.loadImage(requireView().findViewById<ImageView>(R.id.iv_guard_me), guardInfo.backgroundUrl)
        }
    }


    private fun bindPayGrowth(it: VelsanorUser.UserInfo?) {
        val payGrowth = it?.payGrowth
        // A null payGrowth leaves both views as they were, so the layout defaults or the previous
        // bind stay on screen.
        if (payGrowth != null) {
            if (payGrowth.payGrowthLogos.isNullOrEmpty()) {
                requireView().findViewById<ImageView>(R.id.usercard_pay_growth_logo).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.usercard_pay_growth_level).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.usercard_pay_growth_level).apply {
                    // With no logos, the level is shown as text, for example payLevel 5 gives
                    // "Lv5"; only the first logo is used otherwise.
                    setText(String.format("Lv%d", payGrowth.payLevel))
                }
            } else {
                requireView().findViewById<TextView>(R.id.usercard_pay_growth_level).visibility = View.GONE
                requireView().findViewById<ImageView>(R.id.usercard_pay_growth_logo).visibility = View.VISIBLE
                GlideUtils.loadImage(requireView().findViewById<ImageView>(R.id.usercard_pay_growth_logo), payGrowth.payGrowthLogos[0].logoUrl)
            }
        }
    }

    /**
     * Gender 0 gets the female icon and background, 1 the male ones. Any other value or null
     * centres the text and clears the leading icon.
     */
    private fun bindAgeBadge() {
        var drawable: Drawable? = null
        val gender = builder?.userInfo?.gender
        if (gender == 0) {
            drawable = ResLoader.instance.getDrawable(R.drawable.ic_dynamic_female)
            requireView().findViewById<TextView>(R.id.usercard_age).apply {
                setBackground(ResLoader.instance.getDrawable(R.drawable.bg_female))
            }
        } else if (gender == 1) {
            drawable = ResLoader.instance.getDrawable(R.drawable.ic_dynamic_male)
            requireView().findViewById<TextView>(R.id.usercard_age).apply {
                setBackground(ResLoader.instance.getDrawable(R.drawable.bg_male))
            }
        } else {
            requireView().findViewById<TextView>(R.id.usercard_age).apply {
                gravity = Gravity.CENTER
            }
        }
        // setCompoundDrawablesRelative uses the drawable's existing bounds, so an 8dp square is
        // set first; a null drawable removes the icon.
        drawable?.setBounds(0, 0, DimensUtils.dp2px(8f), DimensUtils.dp2px(8f))
        requireView().findViewById<TextView>(R.id.usercard_age)?.setCompoundDrawablesRelative(drawable, null, null, null)
    }

    private fun bindAge() {
        var age = builder?.userInfo?.age
        KLog.i(TAG, "age = $age")
        // A missing profile also lands in the hidden branch, because the safe-call chain yields
        // null.
        if (age != null) {
            val uid = builder?.userInfo?.uid
            KLog.i(TAG, "age uid = $uid")
            requireView().findViewById<TextView>(R.id.usercard_age).apply {
                visibility = View.VISIBLE
            }
            requireView().findViewById<TextView>(R.id.usercard_age).apply {
                setText(age.toString())
            }
        } else {
            KLog.i(TAG, "age is null")
            requireView().findViewById<TextView>(R.id.usercard_age).apply {
                visibility = View.GONE
            }
        }
    }

    private fun bindLocation() {
        val city = builder?.userInfo?.city
        // Null or empty city shows the secrecy_loc string, so the location view is visible in both
        // branches.
        if (!city.isNullOrEmpty()) {
            requireView().findViewById<TextView>(R.id.usercard_location).apply {
                visibility = View.VISIBLE
            }
            requireView().findViewById<TextView>(R.id.usercard_location).apply {
                setText(city)
            }

        } else {
            requireView().findViewById<TextView>(R.id.usercard_location).apply {
                visibility = View.VISIBLE
            }
            requireView().findViewById<TextView>(R.id.usercard_location).apply {
                setText(resources.getText(R.string.secrecy_loc))
            }
        }
    }

    private fun bindVip() {
        if (builder?.userInfo?.vipLevelInfo != null) {
            // A present VIP info with no medal URL loads an empty string.
            GlideUtils.loadImage(requireView().findViewById<ImageView>(R.id.usercard_is_vip), builder?.userInfo?.vipLevelInfo?.vipMedal ?: "")
            requireView().findViewById<ImageView>(R.id.usercard_is_vip).visibility = View.VISIBLE
        } else {
            requireView().findViewById<ImageView>(R.id.usercard_is_vip).visibility = View.GONE
        }
    }


    private fun bindNickName() {
        val nickname = builder?.userInfo?.nickName
        KLog.i(TAG, "setNickName = $nickname")

        requireView().findViewById<TextView>(R.id.usercard_nick_name).apply {
            text = nickname
        }
        requireView().findViewById<TextView>(R.id.usercard_nick_name).apply {
            // VIP users get the giftNumColor nickname colour, everyone else white.
            setTextColor(if (builder?.userInfo?.vipLevelInfo != null) ContextCompat.getColor(RuntimeInfo.context, R.color.giftNumColor) else ContextCompat.getColor(RuntimeInfo.context, R.color.white))
        }
        // The local named targetUid holds the builder; the comparison uses its targetUid field.
        val myUid = AuthModelHolder.getUid()
        val targetUid = builder
        val certify = builder?.userInfo?.identificationStatus == 1
        if (myUid == targetUid?.targetUid) {
            // On one's own card the flag's first argument is forced to true. For others both
            // arguments equal the certification flag, identificationStatus == 1.
            requireView().findViewById<IdentifyFlagView>(R.id.iv_identify_flag).updateData(true, certify)
        } else {
            requireView().findViewById<IdentifyFlagView>(R.id.iv_identify_flag).updateData(certify, certify)
        }

    }

    private fun bindAvatar() {
        val info = builder?.userInfo
        val headerUrl = info?.avatarUrl
        // Only the first avatar frame is used; no frames gives an empty URL.
        val frameUrl = if (info?.avatarFrames.isNullOrEmpty()) "" else info?.avatarFrames?.getOrNull(0)?.frameUrl

        (requireView().findViewById<LinearLayout>(R.id.ll_nickname).layoutParams as ConstraintLayout.LayoutParams).apply {
            // The nickname row sits lower when a frame is drawn: 124dp with a frame, 114dp
            // without.
            topMargin = if (TextUtils.isEmpty(frameUrl)) DimensUtils.dp2px(114f) else DimensUtils.dp2px(124f)
            requireView().findViewById<LinearLayout>(R.id.ll_nickname).layoutParams = this
        }

        requireView().findViewById<AvatarView>(R.id.usercard_header)?.apply {
            this.updateAvatarAndFrameUrl(headerUrl, frameUrl)
        }

        val myUid = AuthModelHolder.getUid()
        val targetUid = builder
        if (myUid == targetUid?.targetUid) {
            // When the user service or current info is unavailable, avatarStatus falls back to
            // ConstantHolder.instance.value. The equality below then passes true.
            val avatarStatus: Int = Axis.getService(IUserService::class.java)?.getCurrentUserInfo()?.avatarStatus ?: ConstantHolder.instance.value

            requireView().findViewById<AvatarView>(R.id.usercard_header)?.apply {
                updateHeaderCheckState(avatarStatus == ConstantHolder.instance.value)
            }
        }
    }


    private fun bindMedals() {
        val medalsArr = builder?.userInfo?.medals
        // A null medal list leaves the container untouched. Medals with an empty iconUrl are
        // skipped, so three medals with one blank URL show two.
        medalsArr?.let { medals ->

            val res = ArrayList<DataItem>()
            if (medals.isNotEmpty()) {
                medals.forEachIndexed { index, medal ->
                    if (medal.iconUrl.length > 0) {
                        res.add(DataItem(url = medal.iconUrl))
                    }
                }
            }

            if (res.isNotEmpty()) {
                requireView().findViewById<MedalContainerLayout>(R.id.medal_container).addMedal(res)
                requireView().findViewById<MedalContainerLayout>(R.id.medal_container).visibility = View.VISIBLE
            } else {
                // An empty list is still passed before hiding, which replaces any medals added by
                // an earlier bind.
                requireView().findViewById<MedalContainerLayout>(R.id.medal_container)?.addMedal(ArrayList<DataItem>())
                requireView().findViewById<MedalContainerLayout>(R.id.medal_container).visibility = View.GONE
            }
        }
    }


    /**
     * Uses a fixed-height bottom sheet in GuestUserCardTheme. The title bar is removed, a tap
     * outside closes the card, and the window is transparent so only the layout's own background
     * shows.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val fixHeightDialog = FixHeightBottomSheetDialog(requireActivity(), R.style.GuestUserCardTheme)
        fixHeightDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        fixHeightDialog.setCanceledOnTouchOutside(true)
        fixHeightDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return fixHeightDialog
    }

    fun showInActivity(context: Context) {
        // The context must be a BaseActivity. Any other type throws ClassCastException here,
        // before showDialog's try block.
        val fragmentManager = (context as BaseActivity).supportFragmentManager
        showDialog(fragmentManager)
    }

    fun showDialog(manager: FragmentManager) {
        try {
            val ft = manager.beginTransaction()
            // Removes any card already shown under TAG before adding this one, so a second open
            // replaces the first.
            val prev = manager.findFragmentByTag(TAG)
            if (prev != null) {
                ft.remove(prev).commitAllowingStateLoss()
            }
            super.show(manager, TAG)
            // Runs the pending show at once, so the view exists right away for onUserInfoChanged
            // calls made just after showing.
            val executePendingTransactions = manager.executePendingTransactions()
            KLog.i(TAG, "立即执行 $executePendingTransactions")
        } catch (e: Exception) {
            // Any failure while showing, such as an illegal FragmentManager state, is only logged,
            // and the card is not shown.
            KLog.e(TAG, "showDialog fail", e)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
