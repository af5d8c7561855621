package tv.athena.auth.api.hide

import tv.athena.auth.api.AuthAccount
import tv.athena.auth.api.AuthState

/**
 * AuthModelHolder reads through this interface. The fallback values used when no model is set are
 * defined there, not here.
 */
interface IAuthModel {

  val uid: Long

  val isLogin: Boolean

  val currentAccount: AuthAccount

  val lastLoginUid: Long

  val lastLogoutAccount: AuthAccount

  val lastLoginAccount: AuthAccount

  val loginStatus: AuthState

  fun updateCurrentAccount(account: tv.athena.auth.api.AuthAccount)

  fun updateLastLogoutAccount(account: tv.athena.auth.api.AuthAccount)

  fun updateLastLoginAccount(account: tv.athena.auth.api.AuthAccount)

  fun updateLoginStatus(state: AuthState)

  /**
   * There is no isNewUser parameter here, unlike IAuth.updateUser.
   */
  fun updateUser(uid: Long, nickName: String, headerUrl: String)
}
