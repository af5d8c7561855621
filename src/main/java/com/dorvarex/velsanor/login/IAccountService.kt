package com.dorvarex.velsanor.login

import androidx.fragment.app.FragmentActivity

interface IAccountService {

    fun init()

    fun getWxAppId(): String

    fun toChangePasswordPage(context: FragmentActivity): Boolean

    fun toThirdPartUnBindPage(context: FragmentActivity, channel: String): Boolean

    fun clearAccount(context: FragmentActivity): Boolean

    /**
     * Kotlin overrides inherit this default of 0 and cannot declare their own.
     */
    fun toBindPhonePage(context: FragmentActivity, requestCode: Int = 0): Boolean
    fun oneKeyBind(context: FragmentActivity, requestCode: Int): Boolean
    fun toFindPasswordWebView(context: FragmentActivity): Boolean

    /** The account (SMS) page for what one-key could not do, under the same request code. */
    fun openAccountLoginAsync(context: FragmentActivity, requestCode: Int)
}
