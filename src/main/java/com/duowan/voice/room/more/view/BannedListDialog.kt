/*
 * Shows a bottom sheet listing users who are disabled from sending text in one channel, and lets
 * the host unblock them. newInstance stores the channel sid in the fragment arguments. Once the
 * view exists, setupBannedList reads the sid, requests the list through
 * ChannelModel.getDisableUsers and fills a LinkUserListAdapter with each user tagged BANNED. Row
 * taps and unblock taps are forwarded to the BannedListOptionClickListener set through
 * setOptionClickListener. The listener is cleared on dismiss.
 */
package com.duowan.voice.room.more.view

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.aivacom.tcduiai.R
import com.duowan.voice.room.roomlink.LinkInviteStatus
import com.duowan.voice.room.roomlink.UserInfoWithLinkStatus
import com.duowan.voice.room.roomlink.seat.apply.LinkUserListAdapter
import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.blinddate.UserInfoConverter
import com.dorvarex.velsanor.framework.util.ContextHolder
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.framework.widget.dialog.BaseBottomSheetDialog
import com.dorvarex.velsanor.hiido.api.IHiido
import com.yy.liveplatform.proto.nano.LpfChannel
import kotlinx.android.synthetic.main.fragment_banned_list.*
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog
import tv.athena.live.component.business.channel.repository.ChannelModel
import tv.athena.live.utils.ServiceUtils
import tv.athena.service.api.NanoMessageResult
import tv.athena.service.api.ServiceFailResult

class BannedListDialog : BaseBottomSheetDialog() {
    override var TAG: String = "BannedListDialog"
    /**
     * These are callbacks the host supplies. unBlockUserSpeaker reports through its callback
     * whether the unblock succeeded, and only a true result removes the row.
     */
    interface BannedListOptionClickListener {
        fun unBlockUserSpeaker(uid: Long, callback: ((Boolean) -> Unit)?)
        fun showUserCard(targetUid: Long, hiidoType: Int)
    }

    private var optionClickListener: BannedListOptionClickListener? = null
    private var linkUserListAdapter: LinkUserListAdapter? = null

    companion object {
        /**
         * This is the bundle key for the channel sid. If the key is absent, getLong returns 0,
         * which makes setupBannedList skip the request.
         */
        val sidArgKey = "KEY_SID"

        fun newInstance(sid: Long): BannedListDialog {
            val fragment = BannedListDialog()
            val args = Bundle()
            args.putLong(sidArgKey, sid)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        KLog.d(TAG, "BannedListDialog onCreateView")
        return inflater.inflate(R.layout.fragment_banned_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBannedList()
    }

    /**
     * Wires the RecyclerView to the adapter, then requests the disabled-user list. Rows appear
     * only after that request succeeds with users.
     */
    private fun setupBannedList() {
        linkUserListAdapter = LinkUserListAdapter(context)
        rv_banned_list.layoutManager =
                androidx.recyclerview.widget.LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        val adapter = linkUserListAdapter?.apply {
            listener = object : LinkUserListAdapter.OnLinkUserClickListner {
                override fun onUserClick(userInfo: VelsanorUser.UserInfo) {
                    KLog.d(TAG, "click item")
                    // Forwards the tapped user's uid to the host. If no listener is set, the tap
                    // does nothing.
                    optionClickListener?.showUserCard(userInfo.uid, 17)
                }

                override fun onOptionClick(userInfoWithLinkStatus: UserInfoWithLinkStatus, position: Int, isFree: Boolean) {
                    KLog.d(TAG, "click remove")
                    // The event is sent before the unblock request, so it is reported even when
                    // the unblock later fails or no listener is set.
                    Axis.getService(IHiido::class.java)?.sendEvent("20702", "0002")
                    optionClickListener?.unBlockUserSpeaker(userInfoWithLinkStatus.userInfo.uid) {
                        // The result may arrive after the dialog has gone. So the toast and row
                        // removal happen only on success while the fragment is added and both it
                        // and the adapter still have a context.
                        if (it && isAdded && this@BannedListDialog.context != null && this@apply.context != null) {
                            ToastUtil.showToast(ContextHolder.getString(R.string.blocked_cancel_toast))
                            this@apply.removeData(userInfoWithLinkStatus)
                        }
                    }
                }
            }
        }
        rv_banned_list.adapter = adapter
        ecv_banned_list.bindViewGroup(rv_banned_list)

        arguments?.let {
            val sid = it.getLong(sidArgKey)
            KLog.i(TAG, "sid: $sid")
            // A sid of 0, including the missing-key case, sends no request and leaves the list
            // empty.
            if (sid == 0L) return@let

            ChannelModel.getDisableUsers(sid, object : ServiceUtils.CallBack<LpfChannel.GetDisableTextUsersResp> {
                override fun get(): LpfChannel.GetDisableTextUsersResp {
                    return LpfChannel.GetDisableTextUsersResp()
                }

                override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
                    // Failures are only logged, and the list keeps whatever it showed before.
                    KLog.e(TAG, "getDisableUsers fail,errorCode = $errorCode,ex = $ex")
                }

                override fun onMessageSuccess(response: NanoMessageResult<LpfChannel.GetDisableTextUsersResp>) {
                    // The response can arrive after the fragment has been detached. Returning here
                    // keeps it from touching views or the adapter then.
                    if (!isAdded) return

                    val code = response.message.code
                    // A nonzero code is dropped silently, with no log and no change to the list.
                    if (code == 0) {
                        val users = UserInfoConverter.toUserInfoList(response.message.users.toList())
                        KLog.i(TAG, "getDisableUsers success , users = $users")
                        // An empty or null user list leaves the adapter untouched rather than
                        // clearing it.
                        if (!users.isNullOrEmpty() && context != null) {
                            // For example, three converted users become three
                            // UserInfoWithLinkStatus entries, all with status BANNED.
                            val userWithLinkStatus = users.map { UserInfoWithLinkStatus(LinkInviteStatus.BANNED, it) }
                            linkUserListAdapter?.setData(userWithLinkStatus)
                        }
                    }
                }
            })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // After dismissal, later clicks reach no host until setOptionClickListener is called
        // again.
        optionClickListener = null
    }

    /**
     * Passing null detaches the host. It must be set before the user taps a row, or the tap is
     * ignored.
     */
    fun setOptionClickListener(listener: BannedListOptionClickListener?) {
        this.optionClickListener = listener
    }
}
