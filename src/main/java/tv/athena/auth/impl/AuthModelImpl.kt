/*
 * Keeps the signed-in account, the login state and the last logged-in and logged-out accounts in
 * memory, and persists only the last-login account to the private SharedPreferences file
 * auth_AccountInfo. The last-login account is read from preferences lazily, on first need. The
 * object's own initialization already triggers that read to fill lastLoginUid, so
 * RuntimeInfo.context must be set before the object is first touched. Logged-in means the current
 * account's uid is nonzero, and both updateUser and the logout fallback build on the last-login
 * account.
 */
package tv.athena.auth.impl

import android.content.Context
import android.net.Uri
import tv.athena.auth.api.AuthAccount
import tv.athena.auth.api.AuthState
import tv.athena.auth.api.hide.IAuthModel
import tv.athena.thirdparty.api.ThirdPartyProduct
import tv.athena.util.RuntimeInfo

/**
 * App登陆逻辑中用到的model
 */
object AuthModelImpl : IAuthModel {

    override fun getCurrentAccount(): AuthAccount {
        return currentAccountField
    }

    override fun updateCurrentAccount(account: AuthAccount) {
        currentAccountField = account
    }

    /**
     * Fixed when the object initializes, so later calls to updateLastLoginAccount do not change
     * it.
     */
    override fun getLastLoginUid(): Long = lastLoginUid

    override fun getUid(): Long {
        return currentAccountField.uid
    }

    override fun getLoginStatus(): AuthState {
        return loginStatusField
    }

    override fun updateLoginStatus(state: AuthState) {
        loginStatusField = state
    }

    override val isLogin: Boolean
        get() = getUid() != 0L

    /**
     * Does nothing unless a user is logged in and uid matches the current account. The current and
     * persisted last-login accounts are rebuilt only where the nickname or header URL string
     * differs, so repeating the same values writes nothing.
     */
    override fun updateUser(uid: Long, nickName: String, headerUrl: String) {
        if (!isLogin) {
            return
        }
        if (uid == currentAccountField.uid) {
            if (currentAccountField.nickName != nickName || currentAccountField.headerUri.toString() != headerUrl) {
                currentAccountField = AuthAccount.AuthAccountBuilder(currentAccountField).setNickName(nickName).setHeaderUri(Uri.parse(headerUrl)).build()
            }
            val lastLoginInfo = getLastLoginAccount()
            if (lastLoginInfo.nickName != nickName || lastLoginInfo.headerUri.toString() != headerUrl) {
                updateLastLoginAccount(AuthAccount.AuthAccountBuilder(lastLoginInfo).setNickName(nickName).setHeaderUri(Uri.parse(headerUrl)).build())
            }
        }
    }

    /**
     * When the stored logout account is not valid, falls back to the last-login account and caches
     * it.
     */
    override fun getLastLogoutAccount(): AuthAccount {
        if (!lastLogoutAccountField.isValid) {
            lastLogoutAccountField = getLastLoginAccount()
        }
        return lastLogoutAccountField
    }

    override fun updateLastLogoutAccount(account: AuthAccount) {
        if (account.isValid) {
            lastLogoutAccountField = account
        }
    }

    /**
     * Reads preferences only while the cached uid is 0 and no load has happened yet. After one
     * load, even one that finds no userId, the cached account is returned without rereading. A
     * stored userId of 0 or below yields a default-built account.
     */
    override fun getLastLoginAccount(): AuthAccount {
        if (lastLoginAccountField.uid == 0L && !accountLoaded) {
            val prefs = RuntimeInfo.context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
            val builder = AuthAccount.AuthAccountBuilder()
            val userId = prefs.getLong("userId", 0)
            if (userId > 0) {
                builder.setUid(userId).setName(prefs.getString("name", "")).setNewUser(prefs.getBoolean("new_user", false))
                        .setHeadUri(Uri.parse(prefs.getString("headUrl", "")))
                        .setThirdPartyProduct(ThirdPartyProduct.valueOf(prefs.getString("third_party_product", ThirdPartyProduct.NONE.name)!!))
                        .setAutoLogin(prefs.getBoolean("auto_login", false)).setThirdPartyRequestToken(prefs.getString("third_party_request_token", ""))
                        .setGender(prefs.getInt("gender", 0))
                        .setThirdInfo(prefs.getString("third_info", ""))
                        .setChannel(prefs.getString("channel", ""))
                        .setBizParam(prefs.getString("bizparam", ""))
                        .setExt(prefs.getString("ext", ""))
            }
            lastLoginAccountField = builder.build()
            accountLoaded = true
        }
        return lastLoginAccountField
    }

    override fun updateLastLoginAccount(info: AuthAccount) {
        // The cache is set first, and the preferences are written with apply(), which commits
        // asynchronously.
        lastLoginAccountField = info
        RuntimeInfo.context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().putLong("userId", info.uid).putString("name", info.nickName).putBoolean("new_user", false)
                .putString("headUrl", info.headerUri.toString()).putString("third_party_product", info.thirdPartyProduct.name).putBoolean("auto_login", info.autoLogin)
                .putString("third_party_request_token", info.thirdPartyRequestToken).putInt("gender", info.gender).putString("third_info", info.thirdInfo)
                .putString("channel", info.channel).putString("bizparam", info.bizParam).putString("ext", info.ext).apply()
    }

    private val prefsName: String = "auth_AccountInfo"

    private var accountLoaded = false
    private var lastLogoutAccountField = AuthAccount.AuthAccountBuilder().build()
    private var currentAccountField = AuthAccount.AuthAccountBuilder().build()
    private var lastLoginAccountField: AuthAccount = AuthAccount.AuthAccountBuilder().build()
    /**
     * Declared after the fields that getLastLoginAccount uses, because object properties
     * initialize in declaration order and this call reads them.
     */
    private val lastLoginUid = getLastLoginAccount().uid
    private var loginStatusField = AuthState.NOTLOGIN
}
