package tv.athena.auth.api

/**
 * The further verification the server asks for: its code, the dynamic token and the text.
 */
class AuthVerifyInfo(val authCode: Int, val dynVer: String, val description: String) {
    override fun toString(): String = "AuthVerifyInfo(authCode=$authCode, dynVer='$dynVer', description='$description')"
}
