/*
 * Shows ChatBarComponent in a dialog pinned to the bottom at full width. The keyboard opens with
 * the dialog, and the window resizes to stay above it. The bar gets this dialog as its view, and
 * through it the bar can hide the window and reach the decor view.
 */
package com.dorvarex.velsanor.chatinput.ui

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

/**
 * Bottom window with the room chat bar (ChatBarComponent) over the keyboard.
 */
class ChatInputDialog(context: Context, controller: IChatBarController, hideText: String) :
    Dialog(context), IChatInputDialogView {

    /**
     * Built from the dialog's own context; property initializers run before the init block, so the
     * bar exists when setContentView uses it.
     */
    private val chatBar = ChatBarComponent(getContext(), controller, hideText)

    init {
        setContentView(chatBar)
        // Gives the bar this dialog so it can call hideDialog and getDecorView.
        chatBar.setChatDialogView(this)
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // STATE_VISIBLE shows the keyboard when the dialog takes focus; ADJUST_RESIZE shrinks
            // the window so the bar sits right above the keyboard.
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
    }

    fun setOnSoftKeyBoardChangeListener(listener: ChatBarComponent.OnSoftKeyBoardChangeListener) {
        chatBar.setOnSoftKeyBoardChangeListener(listener)
    }

    override fun hideDialog() {
        // Guarded so calling it on a closed dialog, as onDestroy may, does nothing.
        if (isShowing) dismiss()
    }

    override fun getDecorView(): View? = window?.decorView

    fun onDestroy() {
        hideDialog()
    }
}
