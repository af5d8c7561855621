/*
 * Opens another app named by the package string in the content's extra field. It first checks that
 * the string is present and the package is installed, then builds an intent for the content and
 * starts it, reporting exactly one result to the listener.
 */
package tv.athena.share.impl

import android.app.Activity
import android.content.Intent
import tv.athena.share.api.IShareListener
import tv.athena.share.api.ShareFailResult
import tv.athena.share.api.ShareProduct
import tv.athena.share.api.model.ShareMediaContent

/**
 * 打开指定应用
 */
internal class AppShare(private val product: ShareProduct) : ShareChannel(product) {
    override fun getProduct() = product

    override fun share(activity: Activity, listener: IShareListener, content: ShareMediaContent) {
        val extInfo = content.extra
        // A null or empty extra fails with code 300006 before any package lookup.
        if (extInfo.isNullOrEmpty()) {
            listener.onShareFail(product, ShareFailResult(ShareFailResult.FailType.SHARE_ARCH, 300006, "not find extInfo in ShareMediaContent"))
            return
        }
        if (!ShareImageUtil.isPackageInstalled(extInfo!!)) {
            listener.onShareFail(product, ShareFailResult(ShareFailResult.FailType.SHARE_ARCH, 300001, "$extInfo has not installed"))
        } else {
            ShareIntents.createIntent(content, extInfo).apply {
                // A null intent means this content type cannot be sent to that app, so it fails
                // with code 300004.
                if (null == this) {
                    listener.onShareFail(product, ShareFailResult(ShareFailResult.FailType.SHARE_ARCH, 300004, "unsupported share type"))
                } else {
                    activity.startActivity(this)
                    // Success is reported as soon as the activity starts, without waiting for
                    // anything back from the other app.
                    listener.onShareSuccess(product)
                }
            }
        }
    }

    override fun release() {
    }

    /**
     * Always returns false, because this channel consumes no activity result.
     */
    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent) = false
}
