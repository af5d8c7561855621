package com.dorvarex.velsanor.chatinput.ui

import android.view.View

/**
 * The window that holds the chat bar: hidden with the keyboard, its decor view measures the
 * keyboard.
 */
interface IChatInputDialogView {
    fun hideDialog()

    fun getDecorView(): View?
}
