package com.dorvarex.velsanor.login.util

/**
 * How the current login was started: loginMode is the method (3 phone, 7 WeChat, 8 QQ, 9
 * password) and initialMode the page it was started from. Kept in memory for the login's reports
 * and for the last-login tip.
 */
object LoginModeHolder {

    @get:JvmName("loginModeValue")
    @set:JvmName("loginModeValue")
    var loginMode: Int = 0

    @get:JvmName("initialModeValue")
    @set:JvmName("initialModeValue")
    var initialMode: Int = 0

    @JvmStatic
    fun getLoginMode(): Int = loginMode

    @JvmStatic
    fun setLoginMode(mode: Int) {
        loginMode = mode
    }

    @JvmStatic
    fun getInitialMode(): Int = initialMode

    @JvmStatic
    fun setInitialMode(mode: Int) {
        initialMode = mode
    }
}
