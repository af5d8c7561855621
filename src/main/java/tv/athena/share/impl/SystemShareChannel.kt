/*
 * Shares through the system chooser. share builds a package-free Intent via ShareIntents, wraps it
 * in a chooser and starts it for result under REQUEST_CODE, which handleActivityResult later
 * recognises and consumes.
 */
package tv.athena.share.impl

import android.app.Activity
import android.content.Intent
import tv.athena.klog.api.KLog
import tv.athena.share.api.IShareListener
import tv.athena.share.api.ShareFailResult
import tv.athena.share.api.ShareProduct
import tv.athena.share.api.model.ShareMediaContent

class SystemShareChannel(private val product: ShareProduct) : ShareChannel(product) {
    private val TAG = "SystemShare"

    override fun getProduct(): ShareProduct {
        return product
    }

    override fun share(
        activity: Activity,
        listener: IShareListener,
        shareContent: ShareMediaContent
    ) {
        // The empty package leaves the target open, so the chooser lists every matching app; null
        // means the media type has no Intent and is reported as failure 300004.
        val intent = ShareIntents.createIntent(shareContent, "")
        if (intent == null) {
            listener.onShareFail(
                getProduct(), ShareFailResult(
                    ShareFailResult.FailType.SHARE_ARCH, 300004,
                    "unsupported share type"
                )
            )
            return
        }
        val chooserIntent = Intent.createChooser(intent, shareContent.extra ?: "")
        if (chooserIntent == null) {
            listener.onShareFail(
                getProduct(), ShareFailResult(
                    ShareFailResult.FailType.SHARE_ARCH, 300005,
                    "not app to deal with share"
                )
            )
            return
        }
        // Success is reported as soon as the chooser is launched, before the user picks or cancels
        // a target.
        activity.startActivityForResult(chooserIntent, REQUEST_CODE)
        listener.onShareSuccess(getProduct())
    }

    private val REQUEST_CODE = 0xC000

    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent): Boolean {
        // Only results carrying this channel's request code are logged and claimed; any other
        // result returns false so that other handlers can take it.
        if (REQUEST_CODE == requestCode) {
            KLog.d(TAG, "handleActivityResult resultCode $resultCode" + ", data: $data")
            return true
        }
        return false
    }

    override fun release() {

    }
}
