package tv.athena.auth.api

/**
 * The one-time ticket (OTP) of the signed-in account for an app id ("" for this app).
 */
object AuthTicket {
    @JvmStatic
    @JvmOverloads
    fun getTicket(appId: String = ""): String = AuthFacade.getOTP(appId)
}
