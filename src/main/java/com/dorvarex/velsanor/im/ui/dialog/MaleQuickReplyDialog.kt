/*
 * Lists a group of users in a three-column grid and, when confirmed, sends each of them one gift
 * through the gift UI service. On each successful send, it posts a matching gift message into that
 * user's chat. The users, gift id and gift icon are stored by bind, which must run before the view
 * is created, since onViewCreated feeds them to the adapter and the send button. The IDialog
 * overrides let a dialog manager show it, query whether it can be replaced and be told when it is
 * dismissed through the stored listener. Statistics events record each opening and each per-user
 * send result.
 */
package com.dorvarex.velsanor.im.ui.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.framework.glide.GlideUtils
import com.dorvarex.velsanor.framework.platform.IDialog
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.framework.widget.adapters.BaseRecycleAdapter
import com.dorvarex.velsanor.framework.widget.adapters.BaseViewHolder
import com.dorvarex.velsanor.framework.widget.dialog.BaseDialog
import com.dorvarex.velsanor.framework.widget.image.RoundCornerImageView
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.im.data.ChatRepository
import com.dorvarex.velsanor.im.data.IMDataRepository
import com.dorvarex.velsanor.im.data.entity.IMGiftInfo
import com.dorvarex.velsanor.im.data.entity.Msg
import com.dorvarex.velsanor.im.data.entity.User
import com.dorvarex.velsanor.revenue.api.gift.IGiftUIService
import com.yy.mobile.framework.revenuesdk.gift.callbackresult.SendGiftResult

import kotlinx.android.synthetic.main.im_dialog_quick_reply.*

import tv.athena.core.axis.Axis
import tv.athena.util.ActivityUtils

class MaleQuickReplyDialog : BaseDialog(), IDialog {

    private val logTag = "MaleQuickReplyDialog"
    private var adapter: UserAdapter? = null
    /**
     * Null until bind runs; if it stays null, the grid is empty and the button sends nothing, but
     * it still calls the repository counter and dismisses.
     */
    private var users: List<User>? = null
    private var propsId: Int = 0
    private var giftIcon: String = ""
    /**
     * Set through setDismissListener and invoked from onDismiss.
     */
    private var dismissListener: (() -> Unit)? = null

    /**
     * These getters expose the values stored by bind.
     */
    fun getUsers() = users

    fun getPropsId() = propsId

    fun getGiftIcon() = giftIcon

    override fun getTagName(): String {
        // The tag is fixed, so every instance shares it, unlike the reward dialog, whose tag
        // varies by type.
        return "$logTag"
    }

    fun bind(data: List<User>, propsId: Int, giftIcon: String): MaleQuickReplyDialog {
        this.users = data
        this.propsId = propsId
        this.giftIcon = giftIcon
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.alert_dialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.im_dialog_quick_reply, container, false)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = UserAdapter(context)
        rv_user.run {
            // The grid has three columns.
            layoutManager = GridLayoutManager(requireContext(), 3)
            (itemAnimator as SimpleItemAnimator).run { supportsChangeAnimations = false }
            // The qualified this is needed because inside run, a bare adapter would refer to the
            // RecyclerView's own property.
            adapter = this@MaleQuickReplyDialog.adapter
        }
        adapter?.setData(users)
        iv_close.setOnClickListener {
            dismiss()
        }
        tv_operate.setOnClickListener {
            // If the host activity is no longer alive, a toast is shown and the dialog stays open
            // without sending anything.
            if (!ActivityUtils.isActivityAlive(requireContext())) {
                ToastUtil.showToastRes(R.string.im_string_activity_life_cycle_toast)
                return@setOnClickListener
            }
            // Each user gets a separate send with its own callback that captures that user, so
            // some sends can succeed while others fail.
            users?.forEach {
                Axis.getService(IGiftUIService::class.java)?.sendGiftById(
                    context = requireContext(),
                    toUser = it.covertToUserInfo(),
                    giftId = propsId,
                    channelId = 2031,
                    sendCount = 1,
                    sendResultCallback = object : IDataCallback<SendGiftResult> {
                        override fun onDataLoaded(result: SendGiftResult) {
                            // The sent gift is also shown as a gift message in the chat with this user
                            val msg = Msg(it.uid).apply {
                                // The qualified this reads the dialog's icon and propsId, because
                                // inside apply a plain name would resolve to IMGiftInfo's own
                                // fields; the message records one award with autoAward off.
                                giftInfo = IMGiftInfo().apply {
                                    this.icon = this@MaleQuickReplyDialog.giftIcon
                                }.apply {
                                    this.propsId = this@MaleQuickReplyDialog.propsId
                                }.apply {
                                    autoAward = false
                                }.apply {
                                    awardNum = 1
                                }
                            }
                            IMDataRepository.sendMsg(msg)
                            // The event carries the recipient's uid, with "0" for a successful
                            // send and "1" in the failure branch below.
                            Axis.getService(IHiido::class.java)?.sendEvent("20112", "0009", "${it.uid}", "0")
                        }

                        override fun onDataNotAvailable(errorCode: Int, desc: String) {
                            Axis.getService(IHiido::class.java)?.sendEvent("20112", "0009", "${it.uid}", "1")
                        }
                    },
                    payCallback = null
                )
            }
            // This runs once per tap after the loop, however many users there are and whatever the
            // callbacks report.
            ChatRepository.maleQuickReplyGivegiftCount()
            dismiss()
        }
        // This opening event is sent every time the view is created.
        Axis.getService(IHiido::class.java)?.sendEvent("20112", "0010")
    }

    override fun showByManager(act: FragmentActivity): Boolean {
        // Always reports success to the manager after showing on the activity.
        show(act)
        return true
    }

    override fun showByManager(fragment: Fragment) {
        show(fragment)
    }

    override fun setDismissListener(listener: () -> Unit) {
        this.dismissListener = listener
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The listener runs after the base dismissal handling, for every way of closing: the close
        // icon, sending, back or touching outside.
        dismissListener?.invoke()
    }

    override fun canReplace(): Boolean {
        // Always answers the manager's replace check with false.
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * An inner class binding each user's nickname and avatar into a grid cell.
     */
    inner class UserAdapter(context: Context?) : BaseRecycleAdapter<User>(context) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            val view = LayoutInflater.from(context).inflate(R.layout.im_list_item_quick_reply_user, parent, false)
            return ViewHolder(view)
        }

        open inner class ViewHolder(itemView: View) : BaseViewHolder(itemView) {

            private val avatarView = itemView.findViewById<View>(R.id.riv_avatar) as RoundCornerImageView
            private val nicknameView = itemView.findViewById<View>(R.id.tv_nickname) as TextView

            override fun initializeData(position: Int) {
                // A null entry is skipped and its cell is left unbound.
                data[position]?.let {
                    nicknameView.text = it.nickname
                    GlideUtils.loadImage(avatarView, it.avatarUrl)
                }

            }

        }

    }

}
