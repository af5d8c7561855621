/*
 * Dispatches taps on child views of chat message items, choosing the behaviour by the tapped
 * view's id and reading the message at the given adapter position. Tapping a video thumbnail
 * either starts a payment through the fragment's business view model or reports a view event and
 * opens the media preview. Other ids ask before resending, open the sender's profile, start the
 * limited-content payment, receive or send gifts, open a router or show the sweet kiss dialog. The
 * callbacks it builds receive either the fragment or this listener.
 */
package com.dorvarex.velsanor.im.ui.chat

import android.view.View
import com.aivacom.tcduiai.R
import com.duowan.voice.videochat.api.IVideoChatService
import com.dorvarex.velsanor.commonresource.dialog.CommonDialog
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.framework.util.ViewUtils
import com.dorvarex.velsanor.framework.util.ViewUtils.isTrue
import com.dorvarex.velsanor.framework.util.isTrue
import com.dorvarex.velsanor.framework.widget.paging.adapter.PagingAdapter
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.im.data.db.relation.MsgWithUser
import com.dorvarex.velsanor.im.data.entity.MsgType
import com.dorvarex.velsanor.im.ui.chat.sweetkiss.SweetKissDialog
import com.dorvarex.velsanor.im.ui.mediapreview.MediaEntry
import com.dorvarex.velsanor.im.ui.mediapreview.PreviewActivity
import com.dorvarex.velsanor.profile.api.IUserService
import com.dorvarex.velsanor.revenue.api.charge.IPaySource
import com.dorvarex.velsanor.revenue.api.gift.IGiftUIService
import com.yy.hiidostatis.defs.obj.Property
import tv.athena.auth.api.AuthModelHolder
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog

internal class ChatFragmentItemChildClickListener(val fragment: ChatFragment) :
    Function3<PagingAdapter<*>, View, Int, Unit> {
    /**
     * Called by the paging adapter with the tapped child view and its item position. The fragment
     * must be attached, because several branches call requireActivity or getString.
     */
    override fun invoke(adapter: PagingAdapter<*>, view: View, position: Int) {
        KLog.i(fragment.TAG, "setOnItemChildClickListener() view: $view, position: $position")
        when (view.id) {
            // The analytics event goes out on every thumbnail tap, before the message type is
            // checked, so non-video messages are counted too but nothing else happens for them.
            R.id.iv_thumbnail -> {
                val property = Property()
                property.putString(
                    "key2",
                    "${Axis.getService(IUserService::class.java)?.getCurrentUserInfo()?.gender}"
                )
                Axis.getService(IHiido::class.java)?.sendEvent("20603", "0013", property)
                val msgWithUser = adapter.getItem(position) as MsgWithUser
                if (msgWithUser.msg.msgType == MsgType.VIDEO) {
                    val paidVideoData = msgWithUser.msg.paidVideoRecordData
                    // A null paidVideoRecordData counts as free, so the video opens directly.
                    if (paidVideoData != null && paidVideoData.needShowVideoPaidFlag) {
                        // 需要付费
                        fragment.businessViewModel?.payForVideoImMsg(
                            msgWithUser.msg,
                            PlayVideoCallback(fragment)
                        )
                    } else {
                        //本人不上报
                        if (msgWithUser.msg.senderUid != AuthModelHolder.getUid()) {
                            // A gender of 1 reports "1"; any other value, including missing user
                            // info, reports "2".
                            val gender =
                                if (Axis.getService(IUserService::class.java)?.getCurrentUserInfo()?.gender == 1) "1" else "2"
                            Axis.getService(IHiido::class.java)?.sendEvent(
                                "54001",
                                "0005",
                                gender,
                                msgWithUser.msg.senderUid.toString(),
                                "3"
                            )
                        }
                        KLog.i(fragment.TAG, "playVideo paid msgUUid:${msgWithUser.msg.uuid}")
                        // The preview gets a single entry and starts at index 0; missing video
                        // info fields become empty strings.
                        val list = ArrayList<MediaEntry>()
                        list.add(
                            MediaEntry(
                                1,
                                msgWithUser.msg.videoInfo?.coverThumbUrl ?: "",
                                msgWithUser.msg.videoInfo?.videoUrl ?: "",
                                msgWithUser.msg.videoInfo?.coverUrl ?: ""
                            )
                        )
                        PreviewActivity.start(fragment.requireActivity(), list, 0)
                    }
                }
            }
            R.id.ll_resend_msg -> {
                // The resend happens only through the confirm listener, which receives this
                // listener, the position, the adapter and the view.
                CommonDialog.Builder()
                    .setTitle(fragment.getString(R.string.im_resend_message_title))
                    .setContent(fragment.getString(R.string.im_resend_message_tips))
                    .setConfirmText(fragment.getString(R.string.im_overall_yes))
                    .setCancelText(fragment.getString(R.string.im_overall_no))
                    .setOnConfirmListener(
                        ConfirmListener(
                            this,
                            position,
                            adapter,
                            view
                        )
                    )
                    .build().show(fragment)
            }
            R.id.portraitImageView -> {
                // Positions outside the adapter's range, such as -1, are ignored instead of
                // reaching getItem.
                if (position < 0 || position >= adapter.itemCount) {
                    return
                }
                val msgWithUser = adapter.getItem(position) as MsgWithUser

                // users of type 2 open no profile
                if (msgWithUser.user?.userType == 2) {
                    return
                }

                Axis.getService(IUserService::class.java)?.let {
                    it.toProfile(
                        msgWithUser.msg.senderUid,
                        from = "3",
                        fromCtx = fragment.requireActivity()
                    )
                }
            }
            R.id.tvTips -> {
                if (position < 0 || position >= adapter.itemCount) {
                    return
                }
                val msgWithUser = adapter.getItem(position) as MsgWithUser
                // Only system messages start the pay flow; taps on tips of other types do nothing
                // beyond the log line.
                if (msgWithUser.msg.msgType == MsgType.SYSTEM_MSG) {
                    KLog.w(fragment.TAG, "click PayChatLimitedContent")
                    fragment.payChatLimitedContent("2")
                }
            }
            R.id.tv_received_gift -> {
                // While offline, a toast is shown and the receive call is skipped.
                if (!ViewUtils.isNetworkConnected()) {
                    ToastUtil.showToastRes(2131690787)
                    return
                }
                KLog.i(fragment.TAG, "click position $position to received gift.")
                // This receives through the view model as a whole rather than acting on the item
                // at position, which is only logged.
                fragment.businessViewModel?.receiveAllGift("2")
            }
            R.id.tv_open_router -> {
                fragment.openRouter("2")
            }
            R.id.tv_send_gift -> {
                if (position < 0 || position >= adapter.itemCount) {
                    return
                }
                val msgWithUser = adapter.getItem(position) as MsgWithUser
                // Only unblock-video messages send a gift, and a missing gift id falls back to 0.
                if (msgWithUser.msg.msgType == MsgType.UNBLOCK_VIDEO){
                    Axis.getService(IGiftUIService::class.java)?.sendGiftById(
                        fragment.requireActivity(),
                        fragment.businessViewModel?.userLiveData?.value?.covertToUserInfo(),
                        msgWithUser.msg.unblockVideoInfo?.ungBlockGiftInfo?.propsId?:0,
                        2034,
                        1,
                        SendGiftCallback(this, msgWithUser),
                        PayCallback(),
                        source = if (Axis.getService(IVideoChatService::class.java)?.isVideo().isTrue()){
                            IPaySource.UNLOCKVIDEO
                        }else{
                            IPaySource.UNLOCKAUDIO
                        }
                    )
                }
            }
            R.id.tv_sweet_kiss -> {
                // A missing view model gives target uid 0, and the dialog is shown only if
                // setTargetUser returns non-null.
                SweetKissDialog().setTargetUser(fragment.businessViewModel?.targetUid ?: 0L)?.show(fragment)
            }
        }
    }

}
