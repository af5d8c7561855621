package com.dorvarex.velsanor.login.util

import android.content.Context
import tv.athena.util.RuntimeInfo

/**
 * The last successful login on this device (preferences "login_last_login"): its method (the
 * LoginModeHolder code), the phone number it used and the account's avatar. The login page shows
 * a tip on that method's button.
 */
object LastLoginStore {
    private const val PREFS = "login_last_login"
    private const val KEY_TYPE = "type"
    private const val KEY_PHONE = "phone"
    private const val KEY_AVATAR = "avatar"

    private fun prefs() = RuntimeInfo.sAppContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    @JvmStatic
    fun save(type: Int, phone: String, avatarUrl: String) {
        prefs().edit().putInt(KEY_TYPE, type).putString(KEY_PHONE, phone).putString(KEY_AVATAR, avatarUrl).apply()
    }

    @JvmStatic
    fun saveAvatar(avatarUrl: String) {
        prefs().edit().putString(KEY_AVATAR, avatarUrl).apply()
    }

    @JvmStatic
    fun hasLastLogin(): Boolean = getLastLoginType() != 0

    @JvmStatic
    fun getLastLoginType(): Int = prefs().getInt(KEY_TYPE, 0)

    @JvmStatic
    fun getLastLoginPhone(): String = prefs().getString(KEY_PHONE, "") ?: ""

    @JvmStatic
    fun getLastLoginAvatarUrl(): String = prefs().getString(KEY_AVATAR, "") ?: ""

    @JvmStatic
    fun getLastLoginAvatar(): String = getLastLoginAvatarUrl()
}

/** The store under the other name the one-key page uses. */
typealias LastLoginInfo = LastLoginStore
