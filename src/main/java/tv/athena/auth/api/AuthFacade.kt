/*
 * Gives Java and Kotlin callers one static entry point for auth actions by forwarding each call to
 * the IAuth instance held in auth. Whoever wires the module must assign auth before any of these
 * calls can take effect. While auth is null, no-result calls do nothing and result calls return
 * their fallback.
 */
package tv.athena.auth.api

import tv.athena.auth.api.hide.IAuth
import tv.athena.auth.api.hide.IAuth1
import tv.athena.auth.api.hide.IThirdAuth
import tv.athena.platform.components.AeFragmentActivity
import tv.athena.thirdparty.api.ThirdPartyProduct

object AuthFacade {

    var auth1: IAuth1? = null
    /**
     * Only this field is used by the forwarding methods below; auth1 and thirdAuth are stored for
     * other code to read.
     */
    var auth: IAuth? = null
    var thirdAuth: IThirdAuth? = null

    @JvmStatic
    fun loginWithSms(countryCode: Int, phoneNum: String, smsCode: String, dynCode: String) {
        auth?.loginWithSms(countryCode, phoneNum, smsCode, dynCode)
    }

    @JvmStatic
    fun loginThirdParty(activity: AeFragmentActivity, product: ThirdPartyProduct) {
        // Without extInfo this overload passes an empty string, so it behaves the same as calling
        // the three-argument overload with "".
        auth?.loginThirdParty(activity, product, "")
    }

    @JvmStatic
    fun loginThirdParty(activity: AeFragmentActivity, product: ThirdPartyProduct, extInfo: String) {
        auth?.loginThirdParty(activity, product, extInfo)
    }

    /**
     * channel-第三方渠道id 参考 ThirdTokenType
     * token-第三方登录授权码
     * tokenType-第三方登陆授权码 开发者令牌[1], 访问令牌[2]
     * openid-第三方登陆授权码对应的第三方openid
     * authUrl-第三方登陆授权码过期时间只能是非明文
     * extInfo-额外信息
     */
    @JvmStatic
    fun thirdLogin(channel: String, token: String, tokenType: Int, openid: String, authUrl: String, extInfo: String) {
        // IBaseAuth.thirdLogin returns an Int, which is dropped here, so callers cannot see it.
        auth?.thirdLogin(channel, token, tokenType, openid, authUrl, extInfo)
    }


    @JvmStatic
    fun creditLogin(uid: Long, credit: String) {
        auth?.creditLogin(uid, credit)
    }


    @JvmStatic
    fun autoLogin() {
        auth?.autoLogin()
    }

    @JvmStatic
    fun autoLoginNow(): Int? {
        // The result is null when auth is null, so callers cannot tell that case apart from a real
        // result code.
        return auth?.autoLoginNow()
    }

    @JvmStatic
    fun logout() {
        auth?.logout()
    }

    @JvmStatic
    fun requestSmsCode(countryCode: Int, phoneNum: String, dynCode: String) {
        auth?.requestSmsCode(countryCode, phoneNum, dynCode)
    }

    @JvmStatic
    fun loginWithPassword(account: String, password: String): Int {
        // The result is -1 when no implementation is set.
        return auth?.loginWithPassword(account, password) ?: -1
    }

    @JvmStatic
    fun getPcid(): String {
        // The result is "" when auth is null or when the implementation's getPcid returns null,
        // because IAuth declares it as String?.
        return auth?.getPcid() ?: ""
    }

    @JvmStatic
    fun syncPcid(bizName: String) {
        auth?.syncPcid(bizName)
    }

    @JvmStatic
    fun getOTP(targetAppId: String = ""): String {
        // The default "" lets Java callers omit targetAppId only if an overload is generated for
        // them, since only @JvmStatic is applied here. The result is "" without an implementation.
        return auth?.getOTP(targetAppId) ?: ""
    }

    @JvmStatic
    fun updateUser(uid: Long, nickName: String, headerUrl: String, isNewUser: Boolean) {
        // The "?: Unit" only satisfies the Unit return type, so a missing implementation is a
        // silent no-op.
        return auth?.updateUser(uid, nickName, headerUrl, isNewUser) ?: Unit
    }

    @JvmStatic
    fun setEventListener(listener: IAuthListener, needInterceptor: Boolean) {
        return auth?.setEventListener(listener, needInterceptor) ?: Unit
    }


    @JvmStatic
    fun removeEventListener(listener: IAuthListener) {
        auth?.removeEventListener(listener)
    }

    /**
     * Renaming the JVM getter to implNameValue keeps it from clashing with the getImplName()
     * method below. Both return "AuthImpl".
     */
    @get:JvmName("implNameValue")
    val implName: String
        get() = getImplName()

    @JvmStatic
    fun getImplName(): String {
        return "AuthImpl"
    }
}
