/*
 * A static entry point that forwards every call to one IThirdParty delegate installed through
 * setParty. While no delegate is set, or after null is set, every call silently does nothing and
 * no callback fires. Install the delegate first, then register the listener, then launch.
 */
package tv.athena.thirdparty.api

import android.app.Activity
import kotlin.jvm.JvmStatic
import tv.athena.platform.components.AeFragmentActivity

object ThirdPartyManager {

    private var party: IThirdParty? = null

    /**
     * Replaces the delegate; later calls reach only the new one. A listener registered earlier was
     * handed to the old delegate, so it should be registered again.
     */
    fun setParty(thirdParty: IThirdParty?) {
        party = thirdParty
    }

    /**
     * thirdParty
     *
     * @param activity 必须传递activity
     */
    @JvmStatic
    fun launchThirdParty(activity: AeFragmentActivity, product: ThirdPartyProduct) {
        party?.thirdParty(activity, product)
    }

    @JvmStatic
    fun <T> launchThirdPartyBySdkApi(activity: Activity, product: ThirdPartyProduct, apiConfig: T) {
        party?.thirdPartyBySdkApi(activity, product, apiConfig)
    }

    @JvmStatic
    fun registerListener(listener: IThirdPartyListener) {
        party?.setEventListener(listener)
    }

    @JvmStatic
    fun unregisterListener() {
        // Takes no listener argument, so it asks the current delegate to drop whatever listener it
        // holds.
        party?.removeEventListener()
    }

    @JvmStatic
    fun logout(product: ThirdPartyProduct) {
        party?.logout(product)
    }

    /**
     * unBindThirdToken，平台类型固定为 "android"
     *
     * @param product 三方产品
     */
    @JvmStatic
    fun unbindThirdToken(activity: AeFragmentActivity, appId: String, deviceId: String, otpTicket: String, region: String, product: ThirdPartyProduct, oauthUrl: String) {
        // Passes the fixed platform string "android" between region and product, so callers never
        // supply it.
        party?.unBindThirdToken(activity, appId, deviceId, otpTicket, region, "android", product, oauthUrl)
    }

}
