package tv.athena.auth.api

/**
 * AuthModelHolder under the other names callers read the signed-in account through.
 */
typealias AuthInfo = AuthModelHolder
typealias AuthInfo2 = AuthModelHolder
typealias AuthModel = AuthModelHolder
typealias AuthUser = AuthModelHolder
typealias LoginState = AuthModelHolder

/** The signed-in uid (0 when logged out). */
fun getUid(): Long = AuthModelHolder.getUid()
