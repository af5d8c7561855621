package tv.athena.auth.api

/**
 * AuthModelHolder under the other names callers read the signed-in account through (the garbled
 * u984d, u8045 among them).
 */
typealias AuthInfo = AuthModelHolder
typealias AuthInfo2 = AuthModelHolder
typealias AuthModel = AuthModelHolder
typealias AuthUser = AuthModelHolder
typealias LoginState = AuthModelHolder
typealias u984d = AuthModelHolder
typealias u8045 = AuthModelHolder

/** The signed-in uid (0 when logged out). */
fun getUid(): Long = AuthModelHolder.getUid()
