package tv.athena.auth.api

import tv.athena.auth.api.hide.IAuthModel

/**
 * Every getter falls back to a default while authModel is null: uid 0, not logged in, NOTLOGIN or
 * a freshly built empty account. Every setter is then silently dropped, so a later read still
 * returns the default.
 * Callers read it both as functions (getUid(), isLogin() ...) and as properties (uid ...).
 */
object AuthModelHolder {
  private var authModel: IAuthModel? = null

  @JvmStatic
  fun getAuthModel(): IAuthModel? = authModel

  @JvmStatic
  fun setAuthModel(authModel: IAuthModel?) {
    this.authModel = authModel
  }

  @JvmStatic
  fun getUid(): Long = authModel?.getUid() ?: 0

  /** The signed-in uid, under the other names callers use. */
  @JvmStatic
  fun getCurrentUid(): Long = getUid()

  @JvmStatic
  fun getMyUid(): Long = getUid()

  @JvmStatic
  fun getAuthedUid(): Long = getUid()

  @JvmStatic
  fun uid(): Long = getUid()

  @get:JvmName("uidValue")
  val uid: Long
    get() = getUid()

  @JvmStatic
  fun isLogin(): Boolean = authModel?.isLogin ?: false

  @get:JvmName("isLoginValue")
  val isLogin: Boolean
    get() = isLogin()

  /**
   * 当前用户信息
   */
  @JvmStatic
  fun getCurrentAccount(): AuthAccount = authModel?.getCurrentAccount() ?: AuthAccount.AuthAccountBuilder().build()

  @JvmStatic
  fun getAccount(): AuthAccount = getCurrentAccount()

  @get:JvmName("currentAccountValue")
  val currentAccount: AuthAccount
    get() = getCurrentAccount()

  /**
   * This does nothing until authModel is assigned. Set the model before storing accounts.
   */
  @JvmStatic
  fun setCurrentAccount(value: AuthAccount) {
    authModel?.updateCurrentAccount(value)
  }

  @JvmStatic
  fun getLastLoginUid(): Long = authModel?.getLastLoginUid() ?: 0

  @JvmStatic
  fun getLastLogoutAccount(): AuthAccount =
    authModel?.getLastLogoutAccount() ?: AuthAccount.AuthAccountBuilder().build()

  @JvmStatic
  fun setLastLogoutAccount(value: AuthAccount) {
    authModel?.updateLastLogoutAccount(value)
  }

  @JvmStatic
  fun getLastLoginAccount(): AuthAccount =
    authModel?.getLastLoginAccount() ?: AuthAccount.AuthAccountBuilder().build()

  @JvmStatic
  fun setLastLoginAccount(value: AuthAccount) {
    authModel?.updateLastLoginAccount(value)
  }

  /** Stores the account as the last login one (kept in preferences). */
  @JvmStatic
  fun saveAccount(value: AuthAccount) {
    setLastLoginAccount(value)
  }

  /**
   * 当前登录状态
   */
  @JvmStatic
  fun getLoginStatus(): AuthState = authModel?.getLoginStatus() ?: AuthState.NOTLOGIN
}
