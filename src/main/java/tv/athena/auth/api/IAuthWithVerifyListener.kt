package tv.athena.auth.api

/**
 * A listener that can take the further verification step the server asks for.
 */
interface IAuthWithVerifyListener : IAuthListener {
    fun onLoginNextVerify(info: AuthVerifyInfo)
}
