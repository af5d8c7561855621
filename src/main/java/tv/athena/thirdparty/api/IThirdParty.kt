/*
 * Each action comes as a pair of overloads, one for an AeFragmentActivity and one for a plain
 * Activity; setEventListener, removeEventListener, logout and onActivityResult take no activity.
 * Of the actions, only takeANumber takes its own listener; the others have no callback parameter.
 * One IThirdPartyListener is set through setEventListener, and removeEventListener takes no
 * argument.
 */
package tv.athena.thirdparty.api

import android.app.Activity
import android.content.Intent
import tv.athena.platform.components.AeFragmentActivity

/**
 * The third-party sign-in behind ThirdPartyManager.
 */
interface IThirdParty {
    fun thirdParty(activity: AeFragmentActivity, product: ThirdPartyProduct)

    fun thirdParty(activity: Activity, product: ThirdPartyProduct)

    /**
     * sdkApi is generic, so whatever SDK object the caller passes reaches the implementation
     * untyped.
     */
    fun <T> thirdPartyBySdkApi(activity: AeFragmentActivity, product: ThirdPartyProduct, sdkApi: T)

    fun <T> thirdPartyBySdkApi(activity: Activity, product: ThirdPartyProduct, sdkApi: T)

    fun takeANumber(activity: Activity, product: ThirdPartyProduct, listener: IThridPartyTakeANumberListener)

    fun takeANumber(activity: AeFragmentActivity, product: ThirdPartyProduct, listener: IThridPartyTakeANumberListener)

    fun setEventListener(listener: IThirdPartyListener)

    fun removeEventListener()

    fun unBindThirdToken(
        activity: AeFragmentActivity, appId: String, deviceId: String, otpTicket: String, region: String,
        clientSys: String, product: ThirdPartyProduct, oauthUrl: String
    )

    fun unBindThirdToken(
        activity: Activity, appId: String, deviceId: String, otpTicket: String, region: String,
        clientSys: String, product: ThirdPartyProduct, oauthUrl: String
    )

    fun logout(product: ThirdPartyProduct)

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent): Boolean
}
