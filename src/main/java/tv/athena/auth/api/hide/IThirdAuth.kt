/*
 * Third-party sign-in in three forms: with a token already obtained from the product, by binding a
 * third-party token to a server token, or by launching the product's own login from an activity.
 * Each form reports through the IThirdLoginCallback it is given.
 */
package tv.athena.auth.api.hide

import tv.athena.auth.api.IThirdLoginCallback
import tv.athena.platform.components.AeFragmentActivity
import tv.athena.thirdparty.api.ThirdPartyProduct

/**
 * Third-party sign-in with its own callback per call.
 */
interface IThirdAuth {
    fun thirdLogin(channel: String, token: String, tokenType: Int, openid: String, authUrl: String, extInfo: String,
                   callback: IThirdLoginCallback): Int

    /**
     * The same call, with the verification view turned on or off for this call only.
     */
    fun thirdLogin(channel: String, token: String, tokenType: Int, openid: String, authUrl: String, extInfo: String,
                   isVerifyViewEnable: Boolean, callback: IThirdLoginCallback): Int

    /**
     * Binds a third-party token under appid and subAppid, using the server token stoken, with
     * extra key/values in ext.
     */
    fun thirdBindLogin(appid: String, subAppid: String, channel: String, stoken: String, thirdAppid: String,
                       thirdToken: String, userIp: String, ext: MutableMap<String, String>, callback: IThirdLoginCallback): Int

    fun loginThirdParty(activity: AeFragmentActivity, product: ThirdPartyProduct, extInfo: String, callback: IThirdLoginCallback)
}
