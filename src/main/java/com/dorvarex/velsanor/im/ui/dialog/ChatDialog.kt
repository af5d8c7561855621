/*
 * Shows a chat screen as a bottom-anchored, cancellable dialog by embedding a ChatFragment in the
 * fl_chat container. Callers must set sessionUid and chatUserType before the view is created.
 * onViewCreated copies them into the fragment's arguments together with isFromDialog = true.
 */
package com.dorvarex.velsanor.im.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.util.ScreenUtil
import com.dorvarex.velsanor.framework.widget.dialog.BaseDialog
import com.dorvarex.velsanor.im.ui.chat.ChatFragment

class ChatDialog : BaseDialog() {

    private var viewCache: HashMap<*, *>? = null

    override fun getTagName(): String = "SessionDialog"

    var sessionUid: Long = 0
    var chatUserType = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.AppTheme_ImChatDialog)
    }

    /**
     * Size and gravity are applied in onStart, when the dialog window exists. Width fills the
     * parent and height comes from ScreenUtil.percentOfMaxSide(0.62f).
     */
    override fun onStart() {
        super.onStart()
        val dialog = dialog
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            ScreenUtil.percentOfMaxSide(0.62f)
        )
        dialog?.window?.setGravity(Gravity.BOTTOM)
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val contentView = inflater.inflate(R.layout.dialog_view_chat, container, false)
        return contentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val chatFragment = ChatFragment()
        chatFragment.arguments = Bundle().also {
            it.putBoolean("isFromDialog", true)
            it.putLong("sessionUid", sessionUid)
            it.putInt("chatUserType", chatUserType)
        }

        // commitAllowingStateLoss lets the transaction run even after the host's state has been
        // saved, so the fragment may be missing if that state is later restored.
        childFragmentManager
            ?.beginTransaction()
            ?.replace(R.id.fl_chat, chatFragment)
            ?.commitAllowingStateLoss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    fun clearViewCache() {
        viewCache?.clear()
    }
}
