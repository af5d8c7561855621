/*
 * The sign-in's state: not signed in, signing in, signed in or failed.
 */
package tv.athena.auth.api

/**
 * 登录状态
 */
enum class AuthState {
    NOTLOGIN,
    LOGINING,
    SUCCESS,
    FAIL
}
