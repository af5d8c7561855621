/*
 * Abstracts the stored login state: uid, login flag, status, and the current, last-login and
 * last-logout accounts. AuthModelHolder reads and writes it through getters and update methods,
 * substituting defaults when none is set.
 */
package tv.athena.auth.api.hide

import tv.athena.auth.api.AuthAccount
import tv.athena.auth.api.AuthState

interface IAuthModel {

  fun getUid(): Long

  val isLogin: Boolean

  fun getCurrentAccount(): AuthAccount

  fun getLastLoginUid(): Long

  fun getLastLogoutAccount(): AuthAccount

  fun getLastLoginAccount(): AuthAccount

  fun getLoginStatus(): AuthState

  fun updateCurrentAccount(account: tv.athena.auth.api.AuthAccount)

  fun updateLastLogoutAccount(account: tv.athena.auth.api.AuthAccount)

  fun updateLastLoginAccount(account: tv.athena.auth.api.AuthAccount)

  fun updateLoginStatus(state: AuthState)

  /**
   * This method takes no isNewUser flag, unlike IAuth.updateUser.
   */
  fun updateUser(uid: Long, nickName: String, headerUrl: String)
}
