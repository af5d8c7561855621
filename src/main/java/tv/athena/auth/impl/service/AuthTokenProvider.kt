package tv.athena.auth.impl.service

/**
 * Gives the token the service channel binds uid with.
 */
interface AuthTokenProvider {
    fun getToken(uid: Long): String
}
