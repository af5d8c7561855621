/*
 * An invitation dialog for an incoming chat, built by newInstance from the inviter's interconnect
 * info and a ChatType. When its view is created, it loads the inviter's profile, shows the avatar,
 * name, age and gender badge, identity flag, VIP marker and tip text, and reports an exposure
 * event. Refusing tells IVideoChatService to refuse the invite and clear its invite info, sends an
 * IM conclusion message and dismisses. Accepting dismisses and posts a VCInviteDialogEvent on
 * SlyBus. The dialog is registered on SlyBus from onCreateView to onDestroyView, so a matching
 * VCCancelInviteEvent closes it.
 */
package com.duowan.voice.videochat.link.dialog

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.aivacom.tcduiai.R
import com.duowan.voice.videochat.api.IVideoChatService
import com.duowan.voice.videochat.event.VCCancelInviteEvent
import com.velsanor.proto.nano.VelsanorUser
import com.velsanor.proto.nano.VelsanorVip
import com.dorvarex.velsanor.blinddate.ChatType
import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.commonresource.widget.IdentifyFlagView
import com.dorvarex.velsanor.framework.glide.GlideUtils
import com.dorvarex.velsanor.framework.util.ContextHolder
import com.dorvarex.velsanor.framework.util.FormatUtil
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.framework.util.ViewUtils
import com.dorvarex.velsanor.framework.widget.dialog.BaseDialog
import com.dorvarex.velsanor.framework.widget.image.CircleImageView
import com.dorvarex.velsanor.framework.widget.noDoubleClickNetJudge
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.home.event.VCInviteDialogEvent
import com.dorvarex.velsanor.im.IIMChatService
import com.dorvarex.velsanor.profile.api.IUserService
import com.yy.liveplatform.proto.nano.LpfLiveinterconnect
import com.yy.spf.proto.nano.SpfImcustom
import tv.athena.annotation.MessageBinding
import tv.athena.core.axis.Axis
import tv.athena.core.sly.SlyBus
import tv.athena.klog.api.KLog

class VCInviteDialog : BaseDialog() {
    /**
     * These lateinit fields are set only by setArgs through newInstance and are not kept in
     * fragment arguments. Reading them before that point throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var inviteUserInfo: LpfLiveinterconnect.LiveInterconnectInfo
    private lateinit var chatType: ChatType

    companion object {
        fun newInstance(inviteUserInfo: LpfLiveinterconnect.LiveInterconnectInfo, chatType: ChatType): VCInviteDialog {
            return VCInviteDialog().also {
                it.setArgs(inviteUserInfo, chatType)
            }
        }
    }

    private fun setArgs(inviteUserInfo: LpfLiveinterconnect.LiveInterconnectInfo, chatType: ChatType) {
        this.inviteUserInfo = inviteUserInfo
        this.chatType = chatType
    }

    override fun getTagName(): String {
        return "VCInviteDialog"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside touches do not close the dialog. Only refuse, accept or a
        // matching cancel event closes it.
        isCancelable = false
        setStyle(STYLE_NORMAL, 2131755249)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Registration here is paired with unregister in onDestroyView, so cancel events are
        // delivered only while the view exists.
        SlyBus.register(this)
        return inflater.inflate(2131427472, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        SlyBus.unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadUserInfo()
        reportExposure()
    }

    private fun reportExposure() {
        // The same fixed event identifiers are sent each time the view is created.
        Axis.getService(IHiido::class.java)?.sendEvent(
            "20604", "0006", ""
        )
    }

    private fun loadUserInfo() {
        Axis.getService(IUserService::class.java)?.getUserInfo(uid = inviteUserInfo.user.uid, callback = object : IDataCallback<VelsanorUser.UserInfo> {
            override fun onDataLoaded(result: VelsanorUser.UserInfo) {
                // bindUserInfo uses requireView, so it runs only while the fragment is still
                // added. If loading fails, nothing is bound.
                if (isAdded) {
                    bindUserInfo(result)
                }
            }

            override fun onDataNotAvailable(errorCode: Int, desc: String) {
            }
        })
    }

    /**
     * The refuse and accept click handlers are attached only here, after the profile has loaded.
     */
    private fun bindUserInfo(info: VelsanorUser.UserInfo) {
        GlideUtils.loadImage(requireView().findViewById<CircleImageView>(R.id.iv_head), info.avatarUrl)
        requireView().findViewById<TextView>(R.id.tv_nickname).text = info.remarkName
        updateGenderAndAge(info)
        updateIdentityFlag(info.identificationStatus)
        updateVip(info.vipLevelInfo)
        updateTips()
        requireView().findViewById<TextView>(R.id.tv_refuse).noDoubleClickNetJudge {
            // This is null when the fragment has no context and false when there is no active
            // connected or connecting network. ViewUtils.isTrue then decides the branch.
            val isNetAvailable = context?.let {
                (it.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isConnectedOrConnecting ?: false
            }
            if (ViewUtils.isTrue(isNetAvailable)) {
                // The order is: refuse the invite, clear the service's invite info, then notify
                // the inviter over IM. Dismissing comes last.
                Axis.getService(IVideoChatService::class.java)?.refuseInvite(inviteUserInfo = inviteUserInfo, businessType = chatType.value)
                Axis.getService(IVideoChatService::class.java)?.clearInviteInfo()
                //拒绝邀请，发送通话结束消息
                val chatMsg = SpfImcustom.MediaChatConclusionMsg().apply {
                    conclusionTypeType = 2
                    text = getString(2131690856)
                    // A chat type value of 4 maps to 0, and any other value maps to 1.
                    mediaChatType = if (chatType.value != 4) 1 else 0
                }
                Axis.getService(IIMChatService::class.java)?.sendVideoChatMsg(info.uid, chatMsg)
                dismiss()
            } else {
                ToastUtil.showToastRes(2131689604)
            }
        }

        requireView().findViewById<TextView>(R.id.tv_accept).noDoubleClickNetJudge {
            val isNetAvailable = context?.let {
                (it.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isConnectedOrConnecting ?: false
            }
            if (ViewUtils.isTrue(isNetAvailable)) {
                // The dialog dismisses first, then posts the accept event with the inviter uid,
                // the sid, true and the chat type value for a listener elsewhere to act on.
                dismiss()
                SlyBus.sendMessage(
                    VCInviteDialogEvent(inviteUserInfo.user.uid, inviteUserInfo.sid,true, chatType.value)
                )
            } else {
                ToastUtil.showToastRes(2131689604)
            }
        }
    }

    private fun updateTips() {
        val tips = view?.findViewById<TextView>(R.id.tv_tips)
        // VIDEO selects one tip string, and every other ChatType selects the other.
        if (chatType == ChatType.VIDEO) {
            tips?.let {
                it.text = ContextHolder.resHelper.getString(2131691811)
            }
        } else {
            tips?.let {
                it.text = ContextHolder.resHelper.getString(2131691810)
            }
        }
    }

    private fun updateVip(vipLevelInfo: VelsanorVip.VipLevelInfo?) {
        // The VIP marker is shown when level info is present and hidden when it is null.
        vipLevelInfo?.let {
            requireView().findViewById<ImageView>(R.id.user_vip).visibility = View.VISIBLE
        } ?: let {
            requireView().findViewById<ImageView>(R.id.user_vip).visibility = View.GONE
        }
    }
    private fun updateIdentityFlag(identityStatus: Int) {
        // Both flags are true only when identityStatus is 1. Any other value hides the flag.
        requireView().findViewById<IdentifyFlagView>(R.id.iv_identify_flag).updateData(
            visible = identityStatus == 1 ,
            status = identityStatus == 1
        )
    }

    private fun updateGenderAndAge(info: VelsanorUser.UserInfo) {
        val bgAgeId: Int
        val drawableId: Int
        requireView().findViewById<TextView>(R.id.tv_sex_and_age).text = FormatUtil.getYearsSince(info.birthday).toString()
        // Gender 0 and gender 1 each get their own background and icon, and any other value falls
        // back to a third pair. Every branch assigns both vals.
        when (info.gender) {
            0 -> {
                bgAgeId = 2131166752
                drawableId = 2131166066
            }
            1 -> {
                bgAgeId = 2131166721
                drawableId = 2131166098
            }
            else -> {
                bgAgeId = 2131166773
                drawableId = 2131166135
            }
        }
        requireView().findViewById<TextView>(R.id.tv_sex_and_age).setCompoundDrawablesRelativeWithIntrinsicBounds(
            drawableId, 0, 0, 0
        )
        requireView().findViewById<TextView>(R.id.tv_sex_and_age).setBackgroundResource(bgAgeId)
    }

    @MessageBinding
    fun cancelInviteEvent(event: VCCancelInviteEvent) {
        KLog.i("VCInviteDialog", "cancelInviteEvent event:$event inviteUserInfo:$inviteUserInfo")
        if (event.isCancelInvite) {
            val uid = event.inviteUid
            if (uid == inviteUserInfo.user.uid) {
                dismiss()
            }
        }
    }
}
