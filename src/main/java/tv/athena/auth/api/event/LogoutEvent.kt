package tv.athena.auth.api.event

/**
 * Posted on SlyBus when the signed-in account (uid) has logged out.
 */
class LogoutEvent(val uid: Long) {
    override fun toString(): String = "LogoutEvent(uid=$uid)"
}

/** The logout event under the other name handlers use. */
typealias LogoutMessage = LogoutEvent
