/*
 * Offers other users to chat with after a message is refused. The dialog inflates its layout,
 * requests a recommended user list from ChatRepository, and fills the RecyclerView when the result
 * arrives. Tapping a user opens a private chat with ChatFrom.SESSION and closes the dialog.
 * onStart makes the window full width and cancelable by touching outside.
 */
package com.dorvarex.velsanor.im.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aivacom.tcduiai.R
import com.bumptech.glide.Glide
import com.dorvarex.velsanor.framework.widget.dialog.BaseDialog
import com.dorvarex.velsanor.im.ChatFrom
import com.dorvarex.velsanor.im.data.ChatRepository
import com.dorvarex.velsanor.im.ui.chat.ChatActivity
import com.velsanor.proto.nano.VelsanorUser

/**
 * 消息被拒收（30009）时，推荐其他可聊的用户；点一位即与其私聊
 */
class MsgFailRecommendUserDialog : BaseDialog() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The base style is applied before the dialog is created.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.BaseDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.dialog_msg_fail_recommend_user, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.iv_close)?.setOnClickListener { dismiss() }
        val list = view.findViewById<RecyclerView>(R.id.rv_users)
        list.layoutManager = LinearLayoutManager(context)
        // The result comes back asynchronously, and the adapter is attached only then.
        ChatRepository.getImRecommendUserList { users ->
            if (!isAdded) return@getImRecommendUserList
            list.adapter = UserAdapter(users) { user ->
                ChatActivity.startChat(context, user.uid, ChatFrom.SESSION)
                // The dialog closes after the chat is started.
                dismiss()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The window exists by onStart, so full width and wrapped height are set here.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.setCanceledOnTouchOutside(true)
    }

    /**
     * This tag name identifies the dialog to BaseDialog.
     */
    override fun getTagName() = "MsgFailRecommendUserDialog"

    private class UserHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * The adapter keeps the list fixed from when it is constructed. A new result means a new
     * adapter.
     */
    private class UserAdapter(
        private val users: List<VelsanorUser.UserInfo>,
        private val onClick: (VelsanorUser.UserInfo) -> Unit
    ) : RecyclerView.Adapter<UserHolder>() {
        override fun getItemCount() = users.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            UserHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_msg_fail_recommend_user, parent, false))

        override fun onBindViewHolder(holder: UserHolder, position: Int) {
            val user = users[position]
            holder.itemView.findViewById<TextView>(R.id.tv_name)?.text = user.nickName
            holder.itemView.findViewById<ImageView>(R.id.iv_avatar)?.let { Glide.with(it).load(user.avatarUrl).into(it) }
            holder.itemView.setOnClickListener { onClick(user) }
        }
    }
}
