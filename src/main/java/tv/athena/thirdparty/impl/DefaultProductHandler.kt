/*
 * Fallback handler that ThirdPartyImpl creates for any product other than QQ and WECHAT; every
 * operation does nothing.
 */
package tv.athena.thirdparty.impl

import android.app.Activity
import android.content.Intent
import tv.athena.thirdparty.api.IThirdPartyListener
import tv.athena.thirdparty.api.ThirdPartyProduct

internal class DefaultProductHandler(private val product: ThirdPartyProduct) : ThirdPartyProductHandler(product) {

    override fun getProduct(): ThirdPartyProduct = product

    override fun login(activity: Activity, listener: IThirdPartyListener) {
    }

    override fun logout() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent): Boolean {
        // Never consumes an activity result, so both dispatch routes report it as unhandled.
        return false
    }

    override fun release() {
    }
}
