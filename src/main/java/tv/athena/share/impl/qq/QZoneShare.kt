/*
 * Shares a ShareMediaContent to QZone, reusing the Tencent instance that QQShare's constructor
 * creates but replacing the whole share path. share stores the listener, this class's buildBundle
 * builds a QZone bundle for shareToQzone, and this class's own uiListener returns the results.
 * listener and uiListener here are private to QZoneShare, so this class never sets QQShare's
 * listener. handleActivityResult accepts only the QZone request code. Images are sent as a
 * one-element string list under imageUrl instead of a single string.
 */
package tv.athena.share.impl.qq

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.tencent.connect.common.Constants
import com.tencent.tauth.DefaultUiListener
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import tv.athena.klog.api.KLog
import tv.athena.share.api.IShareListener
import tv.athena.share.api.ShareFailResult
import tv.athena.share.api.ShareFailResult.FailType.NATIVE_SDK
import tv.athena.share.api.ShareFailResult.FailType.SHARE_ARCH
import tv.athena.share.api.ShareProduct
import tv.athena.share.api.model.ShareLinkContent
import tv.athena.share.api.model.ShareMediaContent
import tv.athena.share.api.model.ShareMixContent
import tv.athena.share.api.model.SharePhotoContent
import tv.athena.share.impl.ShareImageUtil

/**
 * QQ 空间分享
 */
class QZoneShare(private val product: ShareProduct) : QQShare(product) {
    /**
     * Separate from QQShare's private listener. Only this class's share, uiListener, buildBundle
     * and release read or write it.
     */
    private var listener: IShareListener? = null

    /**
     * Passed to both shareToQzone and handleResultData, so direct outcomes and activity-result
     * outcomes reach the same listener field.
     */
    private val uiListener: IUiListener = object : DefaultUiListener() {
        override fun onComplete(response: Any?) {
            listener?.onShareSuccess(product)
        }

        override fun onCancel() {
            listener?.onShareFail(product, ShareFailResult(SHARE_ARCH, ERROR_CODE_CANCEL, "share qzone cancel."))
        }

        override fun onError(e: UiError?) {
            KLog.i(TAG, "share qzone error errorCode=${e?.errorCode}, message:${e?.errorMessage}," +
                    " detail:${e?.errorDetail}")
            // As in QQShare, the SDK's code and messages are only logged, and the listener
            // receives the fixed ERROR_CODE_NATIVE_SDK.
            listener?.onShareFail(product, ShareFailResult(NATIVE_SDK, ERROR_CODE_NATIVE_SDK, "share qzone fail. onWbShareFail"))
        }
    }

    override fun share(activity: Activity, listener: IShareListener, shareContent: ShareMediaContent) {
        // Must be set before buildBundle, which reports empty or unsupported content through it.
        this.listener = listener
        val bundle = buildBundle(shareContent)
        if (bundle != null) {
            KLog.i("QQShare", "shareToQzone")
            tencent?.shareToQzone(activity, bundle, uiListener)
        } else {
            KLog.i("QQShare", "bundle is null, shareToQzone fail")
        }
    }

    private fun buildBundle(shareContent: ShareMediaContent): Bundle? {
        val bundle = Bundle()
        bundle.putString(QZoneShare.SHARE_TO_QQ_APP_NAME, "")
        bundle.putInt(QZoneShare.SHARE_TO_QQ_KEY_TYPE, QZoneShare.SHARE_TO_QZONE_TYPE_DEFAULT)
        val imageUrls = ArrayList<String>()
        // An empty list is stored first so the imageUrl key is present even for link shares.
        // addImageToBundle replaces it with a one-element list when it finds an image.
        bundle.putStringArrayList(QZoneShare.SHARE_TO_QQ_IMAGE_URL, imageUrls)
        when (shareContent.media) {
            is ShareLinkContent -> {
                val shareLinkContent = shareContent.media as ShareLinkContent
                bundle.putString(QZoneShare.SHARE_TO_QQ_TITLE, shareContent.title)
                bundle.putString(QZoneShare.SHARE_TO_QQ_SUMMARY, shareContent.descprition)
                // For link shares the description is written to both summary and the ext string
                // key.
                bundle.putString(QZoneShare.SHARE_TO_QQ_EXT_STR, shareContent.descprition)
                bundle.putString(QZoneShare.SHARE_TO_QQ_TARGET_URL, shareLinkContent.contentUrl.toString())
            }
            is SharePhotoContent -> {
                val photoMedia = shareContent.media as SharePhotoContent
                if (photoMedia.photos.isEmpty()) {
                    listener?.onShareFail(product, ShareFailResult(SHARE_ARCH, ERROR_CODE_EMPTY_CONTENT, "image empty"))
                    return null
                }
                // Only the first photo is shared, and an empty list has already failed above.
                val imageURL = photoMedia.photos[0]
                if (!addImageToBundle(imageURL as Uri, bundle)) {
                    listener?.onShareFail(product, ShareFailResult(SHARE_ARCH, ERROR_CODE_EMPTY_CONTENT, "image empty"))
                    return null
                }
                bundle.putString(QZoneShare.SHARE_TO_QQ_TITLE, shareContent.title)
                bundle.putString(QZoneShare.SHARE_TO_QQ_SUMMARY, shareContent.descprition)
                // Set after any successful image add, remote or local. QQShare, by contrast,
                // switches req_type only for local files.
                bundle.putInt(QZoneShare.SHARE_TO_QQ_KEY_TYPE, QZoneShare.SHARE_TO_QZONE_TYPE_IMAGE)
            }
            is ShareMixContent -> {
                val shareMixContent = shareContent.media as ShareMixContent
                bundle.putString(QZoneShare.SHARE_TO_QQ_TITLE, shareMixContent.text)
                bundle.putString(QZoneShare.SHARE_TO_QQ_SUMMARY, shareContent.descprition)
                bundle.putString(QZoneShare.SHARE_TO_QQ_TARGET_URL, shareMixContent.contentUrl.toString())
                // Without a usable image the mix is still shared with the default req_type and the
                // empty image list.
                if (addImageToBundle(shareMixContent.image, bundle)) {
                    bundle.putInt(QZoneShare.SHARE_TO_QQ_KEY_TYPE, QZoneShare.SHARE_TO_QZONE_TYPE_IMAGE)
                }
            }
            else -> {
                listener?.onShareFail(product, ShareFailResult(SHARE_ARCH, ERROR_CODE_UNSUPPORTED, "unsupported type"))
                return null
            }
        }
        return bundle
    }

    private fun addImageToBundle(imageURL: Uri, bundle: Bundle): Boolean {
        when {
            imageURL.toString().startsWith("http://") || imageURL.toString().startsWith("https://") -> {
                val da = ArrayList<String>()
                da.add(imageURL.toString())
                bundle.putStringArrayList(QZoneShare.SHARE_TO_QQ_IMAGE_URL, da)
                return true
            }
            imageURL.toString().isNotEmpty() -> {
                val imageFile = ShareImageUtil.uriToFile(imageURL)
                if (imageFile != null && imageFile.exists()) {
                    val da = ArrayList<String>()
                    da.add(imageFile.absolutePath)
                    bundle.putStringArrayList(QZoneShare.SHARE_TO_QQ_IMAGE_URL, da)
                    return true
                }
            }
        }
        return false
    }

    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent): Boolean {
        // Matches only REQUEST_QZONE_SHARE, so a QQ share result returns false here. An exception
        // from handleResultData becomes a NATIVE_SDK failure, and the result still counts as
        // handled.
        if (requestCode == Constants.REQUEST_QZONE_SHARE) {
            try {
                Tencent.handleResultData(data, uiListener)
            } catch (e: Exception) {
                KLog.e(TAG, "QZone share fail", e)
                listener?.onShareFail(product, ShareFailResult(NATIVE_SDK, ERROR_CODE_NATIVE_SDK, "QZone share fail"))
            }
            return true
        }
        return false
    }

    /**
     * Clears only this class's listener. The inherited tencent instance stays usable for a later
     * share.
     */
    override fun release() {
        listener = null
    }

    /**
     * Private copies of the bundle keys. The two req_type values differ from QQShare's, while the
     * error codes are the same as QQShare's, so both channels report the same failure codes.
     */
    companion object {
        private const val TAG = "QZoneShare"

        private const val SHARE_TO_QQ_APP_NAME = "appName"
        private const val SHARE_TO_QQ_KEY_TYPE = "req_type"
        private const val SHARE_TO_QZONE_TYPE_DEFAULT = 0
        private const val SHARE_TO_QZONE_TYPE_IMAGE = 1
        private const val SHARE_TO_QQ_TITLE = "title"
        private const val SHARE_TO_QQ_SUMMARY = "summary"
        private const val SHARE_TO_QQ_EXT_STR = "share_qq_ext_str"
        private const val SHARE_TO_QQ_TARGET_URL = "targetUrl"
        private const val SHARE_TO_QQ_IMAGE_URL = "imageUrl"

        private const val ERROR_CODE_NATIVE_SDK = 100001
        private const val ERROR_CODE_EMPTY_CONTENT = 300003
        private const val ERROR_CODE_UNSUPPORTED = 300004
        private const val ERROR_CODE_CANCEL = 300005
    }
}
