/*
 * Shares a ShareMediaContent to QQ through the Tencent SDK. The constructor creates the Tencent
 * instance. share stores the caller's listener, turns the content into a Bundle of QQ keys and
 * passes it to shareToQQ, and the SDK reports the outcome to the listener through uiListener. When
 * the result comes back as an activity result, the host passes it to handleActivityResult, which
 * sends it into the same uiListener. buildBundle also reports content errors through the listener,
 * so share must set it first, and release clears it so later callbacks reach no one.
 */
package tv.athena.share.impl.qq

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.tencent.connect.common.Constants
import com.tencent.tauth.DefaultUiListener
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
import tv.athena.share.impl.ShareChannel
import tv.athena.share.impl.ShareImageUtil
import tv.athena.util.RuntimeInfo

/**
 * qq 分享功能封装
 */
open class QQShare(private val product: ShareProduct) : ShareChannel(product) {

    /**
     * Created once in init and never reassigned. QZoneShare inherits and reuses this same
     * instance, so the app id of both channels is fixed when the object is constructed.
     */
    val tencent: Tencent?
    private var listener: IShareListener? = null

    init {
        tencent = createTencent()
    }

    /**
     * Runs during construction. When no CONSUMER_KEY string resource is found, ShareConfig.value
     * must already hold the app id before any QQShare or QZoneShare is created, because assigning
     * it later has no effect on this instance.
     */
    private fun createTencent(): Tencent {
        KLog.i(TAG, "init qq api")
        // 优先使用清单中配置的 CONSUMER_KEY，没有时使用 ShareConfig 中的值
        val key = ShareImageUtil.getStringResource(RuntimeInfo.sAppContext, "com.tencent.mobileqq.CONSUMER_KEY", "")
        return if (key == "") {
            Tencent.createInstance(ShareConfig.value, RuntimeInfo.sAppContext)
        } else {
            Tencent.createInstance(key, RuntimeInfo.sAppContext)
        }
    }

    /**
     * One callback object is passed to both shareToQQ and handleResultData. Each callback reads
     * listener when it fires, so it reports to whichever listener the latest share set, or to no
     * one after release.
     */
    private val uiListener = object : DefaultUiListener() {
        override fun onComplete(response: Any?) {
            listener?.onShareSuccess(product)
        }

        override fun onCancel() {
            // A cancel is reported as SHARE_ARCH with ERROR_CODE_CANCEL, which keeps it apart from
            // SDK errors.
            listener?.onShareFail(product, ShareFailResult(SHARE_ARCH, ERROR_CODE_CANCEL, "share qq cancel."))
        }

        // The SDK's error code and messages are only logged. The listener always receives the
        // fixed ERROR_CODE_NATIVE_SDK, so callers cannot tell different SDK errors apart.
        override fun onError(e: UiError?) {
            KLog.i(TAG, "share qq error errorCode=${e?.errorCode}, message:${e?.errorMessage}," +
                    " detail:${e?.errorDetail}")
            listener?.onShareFail(product, ShareFailResult(NATIVE_SDK, ERROR_CODE_NATIVE_SDK, "share qq fail. onWbShareFail"))
        }
    }

    override fun share(activity: Activity, listener: IShareListener, shareContent: ShareMediaContent) {
        // Must run before buildBundle, which reports empty or unsupported content through this
        // listener.
        this.listener = listener
        val bundle = buildBundle(shareContent)
        if (bundle != null) {
            KLog.i(TAG, "shareToQQ")
            tencent?.shareToQQ(activity, bundle, uiListener)
        } else {
            // No callback is sent here, because buildBundle has already called onShareFail on
            // every path that returns null.
            KLog.i(TAG, "bundle is null, shareToQQ fail")
        }
    }

    /**
     * Every bundle starts with an empty app name and the default req_type, and then gets a title,
     * summary, target URL and image according to the media type. Returns null, after notifying the
     * listener, when there are no photos, the photo cannot be used, or the media type is
     * unsupported.
     */
    private fun buildBundle(shareContent: ShareMediaContent): Bundle? {
        val bundle = Bundle()
        bundle.putString(QQShare.SHARE_TO_QQ_APP_NAME, "")
        bundle.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT)
        when (shareContent.media) {
            is ShareLinkContent -> {
                val shareLinkContent = shareContent.media as ShareLinkContent
                bundle.putString(QQShare.SHARE_TO_QQ_TITLE, shareContent.title)
                bundle.putString(QQShare.SHARE_TO_QQ_SUMMARY, shareContent.descprition)
                bundle.putString(QQShare.SHARE_TO_QQ_TARGET_URL, shareLinkContent.contentUrl.toString())
            }
            is SharePhotoContent -> {
                val photoMedia = shareContent.media as SharePhotoContent
                // Only photos[0] is shared. An empty list fails with ERROR_CODE_EMPTY_CONTENT
                // before any image lookup happens.
                if (photoMedia.photos.isEmpty()) {
                    listener?.onShareFail(product, ShareFailResult(SHARE_ARCH, ERROR_CODE_EMPTY_CONTENT, "image empty"))
                    return null
                }
                val imageURL = photoMedia.photos[0]
                // A photo that is neither an http(s) URL nor an existing local file is reported
                // with the same empty-content code as an empty list.
                if (!addImageToBundle(imageURL as Uri, bundle)) {
                    listener?.onShareFail(product, ShareFailResult(SHARE_ARCH, ERROR_CODE_EMPTY_CONTENT, "image empty"))
                    return null
                }
                bundle.putString(QQShare.SHARE_TO_QQ_TITLE, shareContent.title)
                bundle.putString(QQShare.SHARE_TO_QQ_SUMMARY, shareContent.descprition)
            }
            is ShareMixContent -> {
                val shareMixContent = shareContent.media as ShareMixContent
                // For mixed content the title comes from the mix's text, not from
                // shareContent.title.
                bundle.putString(QQShare.SHARE_TO_QQ_TITLE, shareMixContent.text)
                bundle.putString(QQShare.SHARE_TO_QQ_SUMMARY, shareContent.descprition)
                bundle.putString(QQShare.SHARE_TO_QQ_TARGET_URL, shareMixContent.contentUrl.toString())
                // The result is ignored, so a mix whose image cannot be resolved is still shared
                // as title, summary and link without an image.
                addImageToBundle(shareMixContent.image, bundle)
            }
            else -> {
                listener?.onShareFail(product, ShareFailResult(SHARE_ARCH, ERROR_CODE_UNSUPPORTED, "unsupported type"))
                return null
            }
        }
        return bundle
    }

    /**
     * An http(s) URL is stored as-is and keeps the default req_type. Any other non-empty Uri is
     * converted to a file by uriToFile, and only if that file exists is its absolute path stored
     * and req_type switched to SHARE_TO_QQ_TYPE_IMAGE. Returns false and leaves the bundle
     * unchanged for an empty Uri string or a file that is null or missing.
     */
    private fun addImageToBundle(imageURL: Uri, bundle: Bundle): Boolean {
        when {
            imageURL.toString().startsWith("http://") || imageURL.toString().startsWith("https://") -> {
                KLog.d(TAG, "hasImage $imageURL")
                // getImageKey repeats the same scheme test, so this branch always writes imageUrl.
                bundle.putString(getImageKey(imageURL.toString()), imageURL.toString())
                return true
            }

            imageURL.toString().isNotEmpty() -> {
                KLog.d(TAG, "hasImage $imageURL")
                val imageFile = ShareImageUtil.uriToFile(imageURL)
                if (imageFile != null && imageFile.exists()) {
                    KLog.d(TAG, "hasImage ${imageFile.absolutePath}")
                    // The key is chosen from the Uri string, which is not http(s) here, so it is
                    // imageLocalUrl, while the stored value is the file's absolute path.
                    bundle.putString(getImageKey(imageURL.toString()), imageFile.absolutePath)
                    bundle.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, SHARE_TO_QQ_TYPE_IMAGE)
                    return true
                }
            }
        }
        return false
    }

    protected fun getImageKey(imageUrl: String): String {
        return if (imageUrl.startsWith("http://") || imageUrl.startsWith("https://")) {
            QQShare.SHARE_TO_QQ_IMAGE_URL
        } else {
            QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL
        }
    }

    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent): Boolean {
        // Only the QQ share request code is handled here, and any other code returns false. An
        // exception from handleResultData becomes a NATIVE_SDK failure, and the result still
        // counts as handled.
        if (requestCode == Constants.REQUEST_QQ_SHARE) {
            try {
                Tencent.handleResultData(data, this.uiListener)
            } catch (e: Exception) {
                KLog.e(TAG, "QQ share fail", e)
                listener?.onShareFail(product, ShareFailResult(NATIVE_SDK, ERROR_CODE_NATIVE_SDK, "QQ share fail"))
            }
            return true
        }
        return false
    }


    /**
     * Only the listener is dropped, so late SDK callbacks reach no one. tencent and uiListener
     * remain, and a new share call can set a listener again.
     */
    override fun release() {
        listener = null
    }

    /**
     * Holds the bundle keys and req_type values passed to the SDK and the error codes put into
     * ShareFailResult. They are private, so QZoneShare declares its own copies.
     */
    companion object {
        private const val TAG = "QQShare"

        private const val SHARE_TO_QQ_APP_NAME = "appName"
        private const val SHARE_TO_QQ_KEY_TYPE = "req_type"
        private const val SHARE_TO_QQ_TYPE_DEFAULT = 1
        private const val SHARE_TO_QQ_TYPE_IMAGE = 5
        private const val SHARE_TO_QQ_TITLE = "title"
        private const val SHARE_TO_QQ_SUMMARY = "summary"
        private const val SHARE_TO_QQ_TARGET_URL = "targetUrl"
        private const val SHARE_TO_QQ_IMAGE_URL = "imageUrl"
        private const val SHARE_TO_QQ_IMAGE_LOCAL_URL = "imageLocalUrl"

        private const val ERROR_CODE_NATIVE_SDK = 100001
        private const val ERROR_CODE_EMPTY_CONTENT = 300003
        private const val ERROR_CODE_UNSUPPORTED = 300004
        private const val ERROR_CODE_CANCEL = 300005
    }

}
