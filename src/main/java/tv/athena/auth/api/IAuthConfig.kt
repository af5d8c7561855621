/*
 * The settings interface of the sign-in, handed out by IAuthService.config().
 */
package tv.athena.auth.api

import com.yy.platform.loginlite.LoginRequestType

/**
 * Settings of the sign-in, collected by chained setters and put in force by apply() (false when
 * the login client could not be started).
 */
interface IAuthConfig {
    fun setAppId(appId: String): IAuthConfig
    fun setLanguage(language: String): IAuthConfig
    fun enableAntiBiz(antiBizName: String): IAuthConfig
    fun setSmsLength(length: String): IAuthConfig
    fun setEmailLength(length: String): IAuthConfig
    fun setSCode(sCode: Int): IAuthConfig
    /**
     * AuthImpl.setup takes a flag of this name: with true, a kick-out by the server logs out
     * before KickOutEvent is posted.
     */
    fun isAutoLogoutWhenKickOut(isAutoLogoutWhenKickOut: Boolean): IAuthConfig
    fun setEnableRisk(enableRisk: Boolean): IAuthConfig
    fun setVerifyViewEnable(verifyViewEnable: Boolean): IAuthConfig
    fun setSdkAccomplish(sdkAccomplish: Boolean): IAuthConfig
    fun setOverseas(overseas: Boolean): IAuthConfig
    fun isAutoLogin(autoLogin: Boolean): IAuthConfig
    fun setAutoInitService(autoInitService: Boolean): IAuthConfig
    fun setAutoBindService(autoBindService: Boolean): IAuthConfig
    fun setExt(ext: Map<String, String>?): IAuthConfig
    fun setHdid(id: String): IAuthConfig
    /**
     * The request type is the login client's own LoginRequestType.
     */
    fun setRequestType(requestType: LoginRequestType): IAuthConfig
    fun setBizRequestUrls(bizRequestUrls: MutableList<String>, bizRequestUrlsFlag: Boolean): IAuthConfig
    /**
     * AuthConfigImpl's apply() is what sets up AuthImpl, so it has to run before sign-in calls
     * reach AuthImpl through AuthFacade.
     */
    fun apply(): Boolean
}
