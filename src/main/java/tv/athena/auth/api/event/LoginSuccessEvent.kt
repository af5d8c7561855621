package tv.athena.auth.api.event

import tv.athena.auth.api.AuthAccount

/**
 * Posted on SlyBus when an account has signed in.
 */
class LoginSuccessEvent(val info: AuthAccount) {
    val uid: Long get() = info.uid

    /** How the account signed in: the third-party product (phone, WeChat, QQ...). */
    val loginType get() = info.thirdPartyProduct

    override fun toString(): String = "LoginSuccessEvent(uid=$uid)"
}

/** The sign-in event under the other name handlers use. */
typealias LoginEvent = LoginSuccessEvent
