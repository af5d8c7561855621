package tv.athena.auth.api.event

/**
 * Posted on SlyBus when the server has signed the account (uid) out: its code and text.
 */
class KickOutEvent(val uid: Long, val code: Int, val description: String) {
    override fun toString(): String = "KickOutEvent(uid=$uid, code=$code, description='$description')"
}

/** The kick-out event under the other names the sign-in posts it. */
typealias KickOutMessage = KickOutEvent
typealias AuthKickOutMessage = KickOutEvent
