package tv.athena.auth.api.hide

import tv.athena.auth.api.IBindCallback
import tv.athena.auth.api.IBindThirdTokenCallback
import tv.athena.platform.components.AeFragmentActivity
import tv.athena.thirdparty.api.ThirdPartyProduct

/**
 * Third-party login and binding entry points shared by IAuth. Two routes exist: loginThirdParty
 * starts from an activity and a ThirdPartyProduct, while thirdLogin takes a token the caller
 * already holds along with its channel, tokenType and openid. The WithBindPhone variants take a
 * lang parameter in place of extInfo. Only the token-based methods return an Int, and AuthFacade
 * discards the one from thirdLogin.
 */
interface IBaseAuth {

    class AuthAccountRef {}

    /**
     * 绑定第三方账号
     *
     * @param activity    activity
     * @param product     第三方登录信息
     * @param extInfo     扩展参数
     * @param bindCallback 绑定回调
     */
    fun bindThirdParty(
        activity: AeFragmentActivity,
        product: ThirdPartyProduct,
        extInfo: String,
        bindCallback: IBindThirdTokenCallback
    )

    /**
     * unbindThirdParty
     *
     * @param activity    activity
     * @param product     第三方登录信息
     */
    fun unbindThirdParty(
        activity: AeFragmentActivity,
        product: ThirdPartyProduct,
        appId: String,
        deviceId: String,
        otpTicket: String,
        region: String,
        oauthUrl: String
    )

    /**
     * 第三方登录
     *
     * @param activity activity
     * @param product  第三方登录信息
     * extInfo     扩展参数
     */
    fun loginThirdParty(activity: AeFragmentActivity, product: ThirdPartyProduct, extInfo: String)

    /**
     * 第三方登录并绑定手机号
     *
     * @param activity activity
     * @param product  第三方登录信息
     * @param lang     国际化语言
     */
    fun loginThirdPartyWithBindPhone(activity: AeFragmentActivity, product: ThirdPartyProduct, lang: String)

    /**
     * bindPhone
     *
     * @param countryCode 国家码
     * @param phoneNum    手机号码
     * @param smsCode     收到的验证码
     * @param bindCallback 绑定回调
     */
    fun bindPhone(countryCode: Int, phoneNum: String, smsCode: String, bindCallback: IBindCallback)

    /**
     * 使用第三方平台令牌登录
     *
     * @param channel token_type 渠道id
     * @param token 第三方登录授权码
     * @param openid 第三方登陆授权码对应的第三方openid
     * @param authUrl
     * @param extInfo
     */
    fun thirdLogin(
        channel: String, token: String, tokenType: Int, openid: String, authUrl: String,
        extInfo: String
    ): Int

    /**
     * 使用第三方平台令牌登录并绑定手机号
     *
     * @param channel 渠道id
     * @param token 第三方登录授权码
     * @param openid 第三方登陆授权码对应的第三方openid
     * @param authUrl
     * @param lang 国际化语言
     */
    fun thirdLoginWithBindPhone(
        channel: String,
        token: String,
        tokenType: Int,
        openid: String,
        authUrl: String,
        lang: String
    ): Int

}
