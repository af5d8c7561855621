package tv.athena.auth.api

/**
 * Events of the sign-in that the app posts itself.
 */
object AuthEvent {
    /** The backend refused to finish an auto-login of uid: its code and text. */
    class AutoLoginFailEvent(val uid: Long, val code: Int, val description: String)
}
