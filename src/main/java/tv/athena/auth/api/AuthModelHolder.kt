package tv.athena.auth.api

import tv.athena.auth.api.hide.IAuthModel

/**
 * Every getter falls back to a default while authModel is null: uid 0, not logged in, NOTLOGIN or
 * a freshly built empty account. Every setter is then silently dropped, so a later read still
 * returns the default.
 */
object AuthModelHolder {
  var authModel: IAuthModel? = null
    get() {
      return field
    }
    set(authModel) {
      field = authModel
    }


  @JvmStatic
  val uid: Long
    get() = authModel?.uid ?: 0

  @JvmStatic
  val isLogin: Boolean
    get() = authModel?.isLogin ?: false

  /**
   * 当前用户信息
   */
  @JvmStatic
  var currentAccount: tv.athena.auth.api.AuthAccount
    get() = authModel?.currentAccount ?: AuthAccount.AuthAccountBuilder().build()
    set(value) {
      // This does nothing until authModel is assigned. Set the model before storing accounts.
      authModel?.updateCurrentAccount(value)
    }

  @JvmStatic
  val lastLoginUid: Long
    get() = authModel?.lastLoginUid ?: 0

  @JvmStatic
  var lastLogoutAccount: tv.athena.auth.api.AuthAccount
    get() = authModel?.lastLogoutAccount ?: AuthAccount.AuthAccountBuilder().build()
    set(value) {
      authModel?.updateLastLogoutAccount(value)
    }

  @JvmStatic
  var lastLoginAccount: tv.athena.auth.api.AuthAccount
    get() = authModel?.lastLoginAccount ?: AuthAccount.AuthAccountBuilder().build()
    set(value) {
      authModel?.updateLastLoginAccount(value)
    }

  /**
   * 当前登录状态
   */
  @JvmStatic
  val loginStatus: tv.athena.auth.api.AuthState
    get() = authModel?.loginStatus ?: AuthState.NOTLOGIN
}
