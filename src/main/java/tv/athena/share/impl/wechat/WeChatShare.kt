/*
 * Turns a ShareMediaContent into a WeChat SendMessageToWX request, launches it through
 * ThirdPartyManager and reports the outcome to an IShareListener. share first checks that WeChat
 * is installed. sendContent then picks a message type from the media; for images it waits on an
 * asynchronous bitmap load. sendRequest stamps the scene from getScene and hands the request back
 * to the callback in share, which validates it with checkArgs, registers thirdPartyListener and
 * launches. That listener maps the result onto shareListener and unregisters. shareListener is the
 * only mutable state: each share call replaces it and release clears it.
 */
package tv.athena.share.impl.wechat

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri

import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject

import tv.athena.klog.api.KLog
import tv.athena.share.api.IShareListener
import tv.athena.share.api.ShareFailResult
import tv.athena.share.api.ShareProduct
import tv.athena.share.api.model.MiniProgramContent
import tv.athena.share.api.model.ShareMediaContent
import tv.athena.share.api.model.ShareLinkContent
import tv.athena.share.api.model.SharePhotoContent
import tv.athena.share.api.model.ShareMixContent
import tv.athena.share.api.model.ShareTextContent
import tv.athena.share.impl.ShareChannel
import tv.athena.share.impl.ShareImageUtil
import tv.athena.thirdparty.api.IThirdPartyListener
import tv.athena.thirdparty.api.ThirdPartyFailResult
import tv.athena.thirdparty.api.ThirdPartyManager
import tv.athena.thirdparty.api.ThirdPartyProduct
import tv.athena.thirdparty.api.ThirdPartyUserInfo

/**
 * 微信分享，默认分享到Session
 *
 */
open class WeChatShare(private val product: ShareProduct) : ShareChannel(product) {
    /**
     * Set at the start of every share call and nulled by release; all callbacks use safe calls, so
     * after release nothing is reported.
     */
    private var shareListener: IShareListener? = null

    /**
     * Maps ThirdPartyManager outcomes onto shareListener: cancel becomes SHARE_ARCH 300005,
     * failure becomes AUTH_ARCH 200001, and success calls onShareSuccess. Each callback then
     * unregisters, so the registration made in share covers a single result.
     */
    private val thirdPartyListener = object : IThirdPartyListener {

        override fun onCancel(thirdPartyProduct: ThirdPartyProduct) {
            shareListener?.onShareFail(getProduct(), ShareFailResult(ShareFailResult.FailType.SHARE_ARCH, 300005, "cancel share"))
            ThirdPartyManager.unregisterListener()
        }

        override fun onTPLFailed(
            thirdPartyProduct: ThirdPartyProduct,
            result: ThirdPartyFailResult,
            throwable: Throwable
        ) {
            shareListener?.onShareFail(getProduct(), ShareFailResult(ShareFailResult.FailType.AUTH_ARCH, 200001, "cancel share"))
            ThirdPartyManager.unregisterListener()
        }

        override fun onTPLSuccess(
            thirdPartyProduct: ThirdPartyProduct,
            userInfo: ThirdPartyUserInfo
        ) {
            shareListener?.onShareSuccess(getProduct())
            ThirdPartyManager.unregisterListener()
        }
    }

    /**
     * 分享的场景
     */
    open fun getScene() = SendMessageToWX.Req.WXSceneSession

    override fun getProduct(): ShareProduct {
        return product
    }

    /**
     * Always returns false; the outcome of a WeChat share reaches this class through
     * thirdPartyListener instead.
     */
    override fun handleActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent
    ): Boolean {
        return false
    }

    /**
     * The listener is stored before the install check so that even the 300001 failure reaches it.
     * Building the request can finish later inside a bitmap-loading callback, so the launch
     * happens in the sendContent callback rather than after sendContent returns.
     */
    override fun share(activity: Activity, listener: IShareListener, content: ShareMediaContent) {
        shareListener = listener
        if (!ShareImageUtil.isPackageInstalled("com.tencent.mm")) {
            shareListener?.onShareFail(
                getProduct(),
                ShareFailResult(
                    ShareFailResult.FailType.SHARE_ARCH,
                    300001,
                    "wechat has not installed."
                )
            )
            return
        }

        sendContent(content) {
            // runCatching turns an exception from checkArgs into null, and a null request (from an
            // empty photo list) also yields null; both cases end in failure 300004 instead of a
            // launch.
            if (runCatching { it?.checkArgs() }.getOrNull() == true) {
                //注册第三方结果监听器
                ThirdPartyManager.registerListener(thirdPartyListener)
                // The listener is registered just before this launch, so its result is routed to
                // the current shareListener.
                ThirdPartyManager.launchThirdPartyBySdkApi(activity, ThirdPartyProduct.WECHAT, it)
            } else {
                shareListener?.onShareFail(
                    getProduct(),
                    ShareFailResult(
                        ShareFailResult.FailType.SHARE_ARCH,
                        300004,
                        "Unsupported share content."
                    )
                )
            }
        }
    }

    /**
     * Fills title and descprition from content, then chooses the media object by the media's
     * runtime type and passes the built request to function. For photo content and image-based mix
     * content this happens in loadBitmapAsync's callback, so it may run after sendContent returns.
     * Unknown media types still send a request that has no media object.
     */
    private fun sendContent(
        content: ShareMediaContent,
        function: (BaseReq?) -> Unit
    ) {
        val req = SendMessageToWX.Req()
        val msg = WXMediaMessage()
        msg.title = content.title
        msg.description = content.descprition

        when (content.media) {
            is ShareLinkContent -> {
                val linkMedia: ShareLinkContent = content.media as ShareLinkContent
                val mediaObject = WXWebpageObject()
                mediaObject.webpageUrl = linkMedia.contentUrl.toString()
                msg.mediaObject = mediaObject
                // A link's thumbnail comes only from content.bitmap; when that is null,
                // setThumbnail leaves thumbData unset.
                setThumbnail(msg, content.bitmap, 120)
                req.transaction = makeTransaction("webpage")
                sendRequest(req, msg, function)
            }
            is ShareTextContent -> {
                val textContent = content.media as ShareTextContent
                val textObj = WXTextObject()
                textObj.text = textContent.text
                req.transaction = makeTransaction("text")
                msg.mediaObject = textObj
                sendRequest(req, msg, function)
            }
            // 单独图片
            is SharePhotoContent -> {
                KLog.i(TAG, "sharePhotoContent")
                val photoContent = content.media as SharePhotoContent
                val photos = photoContent.photos
                // An empty photo list hands null to function, which share reports as unsupported
                // content (300004).
                if (photos.isEmpty()) {
                    KLog.i(TAG, "photos is empty")
                    function.invoke(null)
                    return
                }
                try {
                    // Only the first photo is shared; any further entries are ignored.
                    val uri: Uri = photos[0]
                    ShareImageUtil.loadBitmapAsync(uri, 1000) {
                        KLog.i(TAG, "uri: $uri, " + if (it == null) {
                            "thumbnail is null"
                        } else {
                            "thumbnail not null"
                        })
                        // If the load yields null, the request is still sent, but with no media
                        // object and no transaction, and checkArgs decides the outcome.
                        if (it != null) {
                            val imageObject = WXImageObject(it)
                            // 只有本地图片才设置图片路径
                            if (uri.scheme != "https" && uri.scheme != "http") {
                                // imagePath is set for every scheme other than http and https, a
                                // null scheme included; remote images travel only as the loaded
                                // bitmap.
                                imageObject.imagePath = uri.toString()
                            }
                            req.transaction = makeTransaction("img")
                            setThumbnail(msg, it, 120)
                            msg.mediaObject = imageObject
                        }
                        sendRequest(req, msg, function)
                    }
                } catch (exception: Exception) {
                    KLog.e(TAG, "parse image fail", exception)
                    // A throw from loadBitmapAsync still sends the message, which at this point
                    // has a title and description but no media object.
                    sendRequest(req, msg, function)
                }
            }
            // 文字加图片，此处无卡片缩略图，图片作卡片缩略图
            is ShareMixContent -> {
                val mixContent = content.media as ShareMixContent
                // Order of cases: if both image and contentUrl are blank, a text message is sent.
                // A non-blank contentUrl gives a webpage even when an image is also set. Otherwise
                // the image alone is shared as an image message.
                if (mixContent.image.toString().isBlank() && mixContent.contentUrl.toString().isBlank()) {
                    val textObj = WXTextObject()
                    textObj.text = mixContent.text
                    req.transaction = makeTransaction("text")
                    msg.mediaObject = textObj
                    sendRequest(req, msg, function)
                } else if (mixContent.contentUrl.toString().isNotBlank()) {
                    val mediaObject = WXWebpageObject()
                    mediaObject.webpageUrl = mixContent.contentUrl.toString()
                    msg.mediaObject = mediaObject
                    // For the webpage card, a caller-supplied content.bitmap takes priority over
                    // mixContent.image as the thumbnail; the image is loaded only when no bitmap
                    // is given.
                    if (content.bitmap != null) {
                        // if user set cover,  use cover
                        KLog.i(TAG, "ShareMixContent user cover")
                        setThumbnail(msg, content.bitmap, 120)
                        sendRequest(req, msg, function)
                    } else if (mixContent.image.toString().isNotBlank()) {
                        KLog.i(TAG, "ShareMixContent user image")
                        try {
                            ShareImageUtil.loadBitmapAsync(mixContent.image, 150) {
                                if (it != null) {
                                    setThumbnail(msg, it, 120)
                                }
                                // The webpage is sent even when the image fails to load, just
                                // without a thumbnail.
                                req.transaction = makeTransaction("webpage")
                                sendRequest(req, msg, function)
                            }
                        } catch (exception: Exception) {
                            KLog.e(TAG, "parse image fail", exception)
                            req.transaction = makeTransaction("webpage")
                            sendRequest(req, msg, function)
                        }
                    } else {
                        sendRequest(req, msg, function)
                    }
                } else {
                    // Reached only when contentUrl is blank and image is not. This is handled like
                    // the photo case: a null bitmap still sends the message, without a media
                    // object.
                    try {
                        ShareImageUtil.loadBitmapAsync(mixContent.image, 150) {
                            if (it != null) {
                                val imageObject = WXImageObject(it)
                                if (mixContent.image.scheme != "https" && mixContent.image.scheme != "http") {
                                    imageObject.imagePath = mixContent.image.toString()
                                }
                                req.transaction = makeTransaction("img")
                                setThumbnail(msg, it, 120)
                                msg.mediaObject = imageObject
                            }
                            sendRequest(req, msg, function)
                        }
                    } catch (exception: Exception) {
                        KLog.e(TAG, "fetchBitmapByUri fail", exception)
                        sendRequest(req, msg, function)
                    }
                }
            }
            // 小程序分享
            is MiniProgramContent -> {
                val miniProgramContent = content.media as MiniProgramContent

                val miniProgramObj = WXMiniProgramObject()
                miniProgramObj.webpageUrl = miniProgramContent.getUri().toString()// 兼容低版本的网页链接
                miniProgramObj.userName = miniProgramContent.getLabel()// 小程序原始id
                miniProgramObj.path = miniProgramContent.getName()// 小程序页面路径
                miniProgramObj.miniprogramType = miniProgramContent.getIndex()
                miniProgramObj.withShareTicket = true// 是否使用带 shareTicket 的分享

                // Mini program thumbnails use a bound of 200 for the longer side, where other
                // types use 120.
                setThumbnail(msg, content.bitmap, 200)
                req.transaction = makeTransaction("miniprogram")
                msg.mediaObject = miniProgramObj
                sendRequest(req, msg, function)
            }
            else -> {
                sendRequest(req, msg, function)
            }
        }
    }

    /**
     * Scales bmp so its longer side equals size, keeping the aspect ratio with integer division,
     * and stores the PNG bytes as thumbData. For example, 400x200 with size 120 gives newHeight
     * 200*120/400 = 60, so the result is 120x60; a 300x300 square takes the else branch and gives
     * 120x120. A null bmp leaves thumbData untouched.
     */
    private fun setThumbnail(msg: WXMediaMessage, bmp: Bitmap?, size: Int) {
        if (bmp != null) {
            var newWidth = size
            var newHeight = size
            if (bmp.width > bmp.height) {
                newHeight = bmp.height * size / bmp.width
            } else {
                newWidth = bmp.width * size / bmp.height
            }
            val thumbBmp = Bitmap.createScaledBitmap(bmp, newWidth, newHeight, true)
            msg.thumbData = ShareImageUtil.bitmapToPngBytes(thumbBmp, true)
            KLog.i(TAG, "this.thumbData.length > 32768 ${msg.thumbData.size} ")
        }
    }

    /**
     * Every path ends here. The scene is read from getScene at send time, so subclasses choose the
     * target just by overriding it.
     */
    private fun sendRequest(req: SendMessageToWX.Req, msg: WXMediaMessage, function: (BaseReq?) -> Unit) {
        req.scene = getScene()
        req.message = msg
        function.invoke(req)
    }

    /**
     * The transaction id is the type tag followed by System.currentTimeMillis(), for example "img"
     * plus the current milliseconds.
     */
    private fun makeTransaction(type: String): String {
        return type + System.currentTimeMillis()
    }

    /**
     * Only clears shareListener, so any later thirdPartyListener callback reports nothing; it does
     * not call ThirdPartyManager.
     */
    override fun release() {
        shareListener = null
    }

    companion object {
        private const val TAG = "WeChatShare"
    }
}
