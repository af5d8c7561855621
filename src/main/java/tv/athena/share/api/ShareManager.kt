package tv.athena.share.api

import android.app.Activity
import android.content.Intent
import tv.athena.platform.components.AeFragmentActivity
import tv.athena.share.api.model.ShareMediaContent

/**
 * Entry point of sharing: shares content through one channel. Nothing happens until the share
 * service's config has been applied.
 */
object ShareManager {

    @JvmStatic
    fun shareByChannel(activity: AeFragmentActivity, product: ShareProduct, content: ShareMediaContent, listener: IShareListener) {
        ShareApiHolder.share?.share(activity, product, content, listener)
    }

    @JvmStatic
    fun shareByChannel(activity: Activity, product: ShareProduct, content: ShareMediaContent, listener: IShareListener) {
        ShareApiHolder.share?.share(activity, product, content, listener)
    }

    @JvmStatic
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent): Boolean =
        ShareApiHolder.share?.onActivityResult(requestCode, resultCode, data) ?: false
}
