/*
 * Shares text, a link and an optional cover image to a chosen channel through ShareManager, with
 * this object as the IShareListener that receives the outcome. share takes its content from the
 * passed ShareData, or else from the SHARE_DATA app config. It then either shares at once through
 * shareUri or first loads the cover with Glide in loadCoverAndShare. For Snapchat and Instagram
 * the loaded bitmap is written to a file on an IO coroutine, and shareFile or shareUri then runs
 * on the main thread. The sharing flag, shareCount and the weak callBack are shared by every path:
 * the share methods set sharing, and the listener methods and the activity's ShareSuccessCallback
 * clear it and report to callBack.
 */
package com.dorvarex.velsanor.share

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Environment
import android.text.TextUtils
import androidx.core.content.FileProvider
import com.dorvarex.velsanor.framework.appconfig.AppConfigKey
import com.dorvarex.velsanor.framework.appconfig.AppConfigV2
import com.dorvarex.velsanor.framework.glide.GlideUtils
import com.dorvarex.velsanor.framework.location.LocationService
import com.dorvarex.velsanor.framework.platform.BaseActivity
import com.dorvarex.velsanor.framework.util.BasicConfig
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.framework.util.ViewUtils
import com.dorvarex.velsanor.share.api.OnResultCallBack
import com.dorvarex.velsanor.share.api.ShareData
import com.dorvarex.velsanor.share.api.ShareDataBean
import com.dorvarex.velsanor.share.api.ShowType
import java.io.File
import java.io.FileOutputStream
import java.lang.ref.WeakReference
import java.util.ArrayList
import tv.athena.klog.api.KLog
import tv.athena.platform.components.AeFragmentActivity
import tv.athena.share.api.IShareListener
import tv.athena.share.api.ShareFailResult
import tv.athena.share.api.ShareManager
import tv.athena.share.api.ShareProduct
import tv.athena.share.api.model.ShareLinkContent
import tv.athena.share.api.model.ShareMedia
import tv.athena.share.api.model.ShareMediaContent
import tv.athena.share.api.model.ShareMixContent
import tv.athena.share.api.model.SharePhotoContent
import tv.athena.share.api.model.ShareSnapchatContent
import tv.athena.share.api.model.ShareTextContent
import tv.athena.util.RuntimeInfo
import tv.athena.util.taskexecutor.CoroutinesTask

/**
 * Each share call overwrites the stored callback, activity and data, so one instance follows only
 * the latest share.
 */
class ShareImpl : IShareListener {

    /**
     * Counts the activity's success calls for a Twitter share; it is reset to 0 when a share
     * starts and whenever the listener receives a result.
     */
    private var shareCount = 0

    /**
     * Held weakly, so the caller must keep its own reference or results are silently dropped; it
     * is set to null after onFail or onSuccess so that later results find no callback.
     */
    private var callBack: WeakReference<OnResultCallBack<ShareProduct>?>? = null
    private var activityRef: WeakReference<Activity?>? = null
    private var shareData: ShareData? = null
    /**
     * True from hand-off to ShareManager until a result arrives; the listener methods ignore
     * results while it is false, except for VK.
     */
    private var sharing = false

    /**
     * The references are replaced before the destroyed check, so an early return still drops any
     * earlier callback, and the new one is not called.
     */
    fun share(context: Activity?, product: ShareProduct, coverUri: String?, callback: OnResultCallBack<ShareProduct>?, shareData: ShareData?) {
        callBack = WeakReference(callback)
        activityRef = WeakReference(context)
        if (context == null || context.isDestroyed) {
            return
        }
        try {
            // Kept so that shareUri can choose the media by showType; when it is null, shareUri
            // falls back to mixed content.
            this.shareData = shareData
            //动态分享
            if (shareData != null) {
                // Null fields become empty strings, so the concatenations below never contain the
                // text "null".
                var shareTitle = shareData.shareTitle
                if (shareTitle == null) {
                    shareTitle = ""
                }
                var h5Url = shareData.shareLink
                if (h5Url == null) {
                    h5Url = ""
                }
                var description = shareData.description
                if (description == null) {
                    description = ""
                }
                var cover = shareData.imageUrl
                if (cover == null) {
                    cover = ""
                }
                var shareContent: String = shareTitle
                // WhatsApp and Snapchat get the link inside the text, and copyContent holds the
                // title and the link once. Title "Hi" and link "u" give shareContent "Hiu" and copyContent "Hiu".
                if (product === ShareProduct.WHATSAPP || product === ShareProduct.SNAPCHAT) {
                    shareContent += h5Url
                }
                val copyContent = shareTitle + h5Url
                //需要拿bitmap
                if (product === ShareProduct.SNAPCHAT || product === ShareProduct.INSTAGRAM ||
                        product === ShareProduct.WECHAT_FRIENDS || product === ShareProduct.WECHAT_MOMENTS ||
                        product === ShareProduct.QQ) {
                    // These five products need the cover as a bitmap; all other products share
                    // with Uri.EMPTY and no bitmap.
                    loadCoverAndShare(product, shareContent, copyContent, cover, h5Url, description)
                } else {
                    val coverUri = Uri.EMPTY
                    shareUri(product, shareContent, copyContent, coverUri, h5Url, null, description)
                }
                return
            }
            // Without ShareData the content comes from config; if the config object is null,
            // nothing is shared and the callback is not called.
            val shareBean = AppConfigV2.getObject(AppConfigKey.SHARE_DATA, ShareDataBean::class.java)
            if (shareBean != null) {
                val shareLinkUrl = shareBean.sharelinkurl
                val countryCode = LocationService.getDefaultCountryCode()
                // The title is looked up by the default country code; a country missing from the
                // map gives an empty title, so WhatsApp and Snapchat then carry only the link.
                var shareTitle = shareBean.multilaunage[countryCode]
                if (shareTitle == null) {
                    shareTitle = ""
                }
                KLog.i("ShareImpl", "shareTitle = $shareTitle")
                var shareContent: String = shareTitle
                if (product === ShareProduct.WHATSAPP || product === ShareProduct.SNAPCHAT) {
                    shareContent += shareLinkUrl
                }
                val copyContent = shareTitle + shareLinkUrl
                // On the config path only Snapchat and Instagram load a cover, taken from the
                // coverUri argument, with null turned into "" and an empty description.
                if (product === ShareProduct.SNAPCHAT || product === ShareProduct.INSTAGRAM) {
                    loadCoverAndShare(product, shareContent, copyContent, coverUri ?: "", shareLinkUrl, "")
                } else {
                    val coverUri = Uri.EMPTY
                    shareUri(product, shareContent, copyContent, coverUri, shareLinkUrl, null, "")
                }
            }
        } catch (throwable: Throwable) {
            // Any throwable raised while preparing the share is reported once as onFail(-1, "share
            // fail"); if the weak referent is already gone, callBack is left as it is.
            if (callBack != null && callBack!!.get() != null) {
                callBack!!.get()!!.onFail(-1, "share fail")
                callBack = null
            }
            KLog.e("ShareImpl", "error e =$throwable")
        }
    }

    /**
     * The load uses the application context, so it does not depend on the activity; the share goes
     * on from the Glide callbacks below.
     */
    private fun loadCoverAndShare(product: ShareProduct, shareContent: String, copyContent: String, imageUrl: String, h5Url: String, description: String) {
        KLog.i("ShareImpl", "requestBitmapAndShare content = %s,coverUri = %s,h5Url = %s", shareContent, imageUrl, h5Url)
        GlideUtils.loadBitmap(RuntimeInfo.getAppContext(), imageUrl, object : GlideUtils.IImageCallBack<Bitmap> {
            override fun onLoadSucceeded(bitmap: Bitmap?) {
                // WeChat and QQ receive the bitmap itself, with imageUrl parsed as the cover Uri,
                // so no file is written.
                if (product === ShareProduct.WECHAT_FRIENDS || product === ShareProduct.WECHAT_MOMENTS ||
                        product === ShareProduct.QQ) { //微信、qq分享
                    val coverUri = Uri.parse(imageUrl)
                    shareUri(product, shareContent, copyContent, coverUri, h5Url, bitmap as Bitmap, description)
                } else { //照片分享
                    // Snapchat and Instagram need a file; saveBitmap passes it back on the main
                    // thread, or null when writing failed.
                    saveBitmap(product, bitmap as Bitmap) { coverUri ->
                        if (coverUri != null) {
                            if (product === ShareProduct.SNAPCHAT) {
                                shareLocalFile(coverUri, product, shareContent, copyContent, h5Url)
                            } else if (product === ShareProduct.INSTAGRAM) {
                                // Instagram receives a content Uri from FileProvider for the saved
                                // file, under the given authority, and no bitmap.
                                val uri = FileProvider.getUriForFile(RuntimeInfo.getAppContext(),
                                        "com.aivacom.tcduiai.share.provider", coverUri)
                                shareUri(product, shareContent, copyContent, uri, h5Url, null, description)
                            }
                        } else {
                            // A failed save ends the share with onFail; sharing was never set on
                            // this path.
                            callBack?.get()?.onFail(-1, "share fail")
                            callBack = null
                        }
                    }
                }
            }

            // A failed load ends the share with onFail "getBitmap failed"; when the weak referent
            // is gone, callBack is left as it is.
            override fun onLoadFailed() {
                KLog.i("ShareImpl", "getBitmap failed")
                if (callBack != null) {
                    if (callBack!!.get() != null) {
                        callBack!!.get()!!.onFail(-1, "getBitmap failed")
                        callBack = null
                    }
                }
            }

            // Clearing the Glide target starts no share and reports nothing.
            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }

    /**
     * Errors that escape shareFile's own Exception handler are caught here and reported as "share
     * fail".
     */
    private fun shareLocalFile(coverUri: File?, product: ShareProduct, shareContent: String, copyContent: String, h5Url: String) {
        if (coverUri != null) {
            try {
                KLog.i("ShareImpl", "beginShare resource")
                shareFile(product, shareContent, copyContent, coverUri, h5Url)
            } catch (e: Throwable) {
                KLog.i("ShareImpl", e.toString())
                callBack?.get()?.onFail(-1, "share fail")
                callBack = null
            }
        } else {
            KLog.i("ShareImpl", "requestBitmapAndShare failed")
            callBack?.get()?.onFail(-1, "requestBitmapAndShare failed")
            callBack = null
        }
    }

    /**
     * Compresses the bitmap to a file on an IO coroutine and passes the file, or null, to function
     * on the main thread.
     */
    private fun saveBitmap(product: ShareProduct, bitmap: Bitmap, function: ((file: File?) -> Unit)): File? {
        CoroutinesTask<File?> {
            KLog.i("ShareImpl", "saveToLocal bitmap")
            var out: FileOutputStream? = null
            var file: File? = null
            try {
                if (product === ShareProduct.SNAPCHAT) {
                    // The Snapchat file is named "snap" in the activity's cache directory and is
                    // overwritten on each share.
                    file = File(activityRef?.get()?.cacheDir, "snap")
                } else if (product === ShareProduct.INSTAGRAM) {
                    // Instagram uses a fixed path on external storage. An existing file is deleted
                    // first; otherwise the parents are created, shareDir before cameraDir, because
                    // mkdir creates only the last directory.
                    file = File(imagePath)
                    if (file.exists()) {
                        file.delete()
                    } else {
                        val desDir = File(shareDir)
                        if (!desDir.exists()) {
                            desDir.mkdir()
                        }
                        val cameraDir = File(cameraDir)
                        if (!cameraDir.exists()) {
                            cameraDir.mkdir()
                        }
                    }
                }
            } catch (e: Exception) {
                // Errors while preparing the path are only logged; the write below still runs with
                // whatever file holds.
                KLog.i("ShareImpl", e.toString())
            }
            try {
                KLog.i("ShareImpl", "saveToLocal bitmap begin")
                // 通过io流的方式来压缩保存图片
                out = FileOutputStream(file)
                // PNG is lossless, so the quality value of 100 has no effect; a false result means
                // the bitmap was not written.
                val isSuccess = bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
                if (isSuccess) {
                    out.flush()
                    out.close()
                } else {
                    // A null file makes the caller's callback report failure.
                    file = null
                }
            } catch (e: Exception) {
                KLog.i("ShareImpl", "saveToLocal failed $e")
                file = null
            } finally {
                // The stream is closed again in every case; closing an already closed
                // FileOutputStream has no effect.
                if (out != null) {
                    try {
                        out.close()
                    } catch (e: Exception) {
                        KLog.i("ShareImpl", "close File error!")
                    }
                }
            }
            // The file is null when compressing or writing failed.
            file
        }.runOn(CoroutinesTask.IO)
            .resultOn(CoroutinesTask.MAIN)
            .onResult(function)
            .run()
        // The file reaches the caller only through function.
        return null
    }


    /**
     * 拷贝文本
     */
    private fun copyToClipboard(copyContent: String, product: ShareProduct) {
        // The clipboard is taken from the application context, so it does not depend on the
        // activity.
        val clipBoard = BasicConfig.getAppContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Non-Facebook products copy copyContent only when it is non-empty, which leaves the
        // clipboard unchanged otherwise; Facebook clears the clipboard.
        if (product !== ShareProduct.FACEBOOK) {
            if (!TextUtils.isEmpty(copyContent)) {
                clipBoard.text = copyContent
            }
        } else {
            clipBoard.text = null
        }
    }

    /**
     * Shares a local file as ShareSnapchatContent carrying the text, link and file, wrapped in
     * ShareMediaContent with an empty description.
     */
    fun shareFile(product: ShareProduct, sharecontent: String, copyContent: String, coverUri: File, h5Url: String) {
        KLog.i("ShareImpl", "product:" + product + ",shareContent:" + sharecontent + ",copyContent:" + copyContent + ",coverUri:" + coverUri + ",h5Url:" + h5Url)
        // When offline, a toast is shown and the method returns before sharing is set; the
        // callback is neither called nor cleared.
        if (!ViewUtils.isNetworkConnected()) {
            ToastUtil.showToastRes(R.string.net_work_couldnot_used)
            return
        }
        // Set before hand-off so that the listener methods accept the result.
        sharing = true
        try {
            shareCount = 0
            if (activityRef != null && activityRef!!.get() != null) {
                val act = activityRef!!.get()
                if (act is BaseActivity) {
                    // Unlike shareUri, the first success call from the activity ends sharing for
                    // every product and unregisters the callback.
                    act.registerShareSuccessCallback(object : BaseActivity.ShareSuccessCallback {
                        override fun onSuccess() {
                            if (sharing) {
                                sharing = false
                            }
                            if (activityRef != null && activityRef!!.get() != null) {
                                (activityRef!!.get() as BaseActivity?)?.registerShareSuccessCallback(null)
                            }
                        }
                    })
                }
            }
            val shareMedia = ShareSnapchatContent(sharecontent, h5Url)
            shareMedia.setFile(coverUri)
            val shareContent = ShareMediaContent(sharecontent, "", shareMedia)
            // The clipboard is filled before the channel opens, so the user can paste the text in
            // the target app.
            copyToClipboard(copyContent, product)
            val activity = activityRef?.get()
            if (activity != null) {
                // The cast throws ClassCastException for an activity that is not an
                // AeFragmentActivity; the catch below turns it into onFail.
                ShareManager.shareByChannel(activity as AeFragmentActivity, product, shareContent, this)
            }
            // onShare only signals the hand-off; the outcome arrives later through onShareSuccess
            // or onShareFail.
            if (callBack != null) {
                callBack?.get()?.onShare()
            }
        } catch (e: Exception) {
            if (callBack != null && callBack!!.get() != null) {
                callBack!!.get()!!.onFail(-1, e.message)
                callBack = null
            }
            sharing = false
            KLog.i("ShareImpl", "share fail current procuct = %s,exception = %s ", product.key, e.toString())
        }
    }

    fun shareUri(product: ShareProduct, sharecontent: String, copyContent: String, coverUri: Uri, h5Url: String,
                 bitmap: Bitmap?, shareDescription: String) {
        KLog.i("ShareImpl", "product:" + product + ",shareContent:" + sharecontent + ",copyContent:" + copyContent + ",coverUri:" +
                coverUri + ",h5Url:" + h5Url + "shareDescription:" + shareDescription)
        if (!ViewUtils.isNetworkConnected()) {
            ToastUtil.showToastRes(R.string.net_work_couldnot_used)
            return
        }
        // Set before hand-off so that the listener methods accept the result.
        sharing = true
        try {
            shareCount = 0
            if (activityRef != null && activityRef!!.get() != null) {
                val act = activityRef!!.get()
                if (act is BaseActivity) {
                    act.registerShareSuccessCallback(object : BaseActivity.ShareSuccessCallback {
                        override fun onSuccess() {
                            if (sharing) {
                                // Twitter needs two success calls: with a count of 0, the first
                                // call makes it 1 and returns while still registered; the second
                                // makes it 2, resets it to 0, clears sharing and unregisters.
                                if (product === ShareProduct.TWITTER) {
                                    shareCount++
                                    if (shareCount == 1) {
                                        return
                                    } else {
                                        shareCount = 0
                                    }
                                }
                                sharing = false
                            }
                            // For every other product the first call ends sharing and unregisters
                            // the callback.
                            val act = if (activityRef != null) activityRef!!.get() as BaseActivity? else null
                            act?.registerShareSuccessCallback(null)
                        }
                    })
                }
            }
            var shareMedia: ShareMedia? = null
            // An IMAGE share sends a photo list holding only the cover Uri.
            if (shareData?.showType == ShowType.IMAGE) {
                val list: ArrayList<Uri> = ArrayList()
                list.add(coverUri)
                shareMedia = SharePhotoContent(list)
            } else if (shareData?.showType == ShowType.LINK) {
                // A LINK share to WeChat compares two different literals, so it builds
                // ShareLinkContent from h5Url, with the cover Uri string as the quote.
                if (product === ShareProduct.WECHAT_FRIENDS || product === ShareProduct.WECHAT_MOMENTS) {
                    // product flavor check, constant for this build
                    if ("tcduiai" == "honeylove") {
                        shareMedia = ShareTextContent(shareDescription)
                    } else {
                        val shareLinkContent = ShareLinkContent(Uri.parse(h5Url))
                        shareLinkContent.setQuote(coverUri.toString())
                        shareMedia = shareLinkContent
                    }
                } else if (product === ShareProduct.QQ) {
                    // A LINK share to QQ sends mixed content of text, link and cover in Uri mode.
                    val uri = Uri.parse(h5Url)
                    shareMedia = ShareMixContent(sharecontent, uri, coverUri)
                    shareMedia.mixMode = ShareMixContent.MixMode.Uri
                }
            }
            // Every other case, including null shareData, uses the same mixed content; Facebook
            // with null shareData sends ShareMixContent(title, Uri.parse(link), Uri.EMPTY).
            if (shareMedia == null) {
                val uri = Uri.parse(h5Url)
                shareMedia = ShareMixContent(sharecontent, uri, coverUri)
                shareMedia.mixMode = ShareMixContent.MixMode.Uri
            }
            // A bitmap is present only on the WeChat and QQ path from loadCoverAndShare.
            val shareContent = ShareMediaContent(sharecontent, shareDescription, shareMedia)
            if (bitmap != null) {
                shareContent.bitmap = bitmap
            }
            copyToClipboard(copyContent, product)
            val act = activityRef?.get()
            // The channel opens only when the activity is still alive and is an
            // AeFragmentActivity.
            if (act != null && act is AeFragmentActivity) ShareManager.shareByChannel(act, product, shareContent, this)
            callBack?.get()?.onShare()
        } catch (e: Exception) {
            if (callBack != null) {
                callBack?.get()?.onFail(-1, e.message)
            }
            // Unlike shareFile, callBack is cleared here even when the weak referent is already
            // gone.
            callBack = null
            sharing = false
            KLog.i("ShareImpl", "share fail current procuct = %s,exception = %s ", product.key, e.toString())
        }
    }

    override fun onShareFail(product: ShareProduct, fail: ShareFailResult) {
        KLog.i("ShareImpl", "share fail current procuct = %s ", product.key)
        // Results that arrive while no share is active are ignored, except for VK, which is always
        // handled.
        if (!sharing && product !== ShareProduct.VK) {
            KLog.i("ShareImpl", "mSharing onShareFail wrong")
            return
        }
        shareCount = 0
        // For Twitter, code 100001 shows a permission toast, and the branch below leaves callBack
        // uncalled and still set for that code.
        if (ShareProduct.TWITTER == product && fail.code == 100001) {
            ToastUtil.showToastRes(R.string.twitter_share_permission_error)
        }
        sharing = false
        KLog.i("ShareImpl", "shareFailResult code = " + fail.code)
        // Code 300001 is reported as "no install", and every other code except 100001 as "share
        // fail"; both clear callBack.
        if (fail.code == 300001) {
            callBack?.get()?.onFail(-1, "no install")
            callBack = null
        } else if (fail.code != 100001) {
            callBack?.get()?.onFail(-1, "share fail")
            callBack = null
        }
    }

    override fun onShareSuccess(product: ShareProduct) {
        if (!sharing && product !== ShareProduct.VK) {
            KLog.i("ShareImpl", "mSharing onShareSuccess wrong")
            return
        }
        // A Snapchat success that arrives while sharing is true is dropped; on the shareFile path,
        // sharing is cleared by the activity's success callback.
        if (sharing && product === ShareProduct.SNAPCHAT) {
            KLog.i("ShareImpl", "share is snapchat must be return")
            return
        }
        // The success is reported once; callBack and sharing are then cleared.
        shareCount = 0
        callBack?.get()?.onSuccess(product)
        callBack = null
        sharing = false
    }

    companion object {
        /**
         * Each directory path ends with a slash, so cameraDir is a subdirectory of shareDir and
         * imagePath is a file inside cameraDir.
         */
        private val shareDir = Environment.getExternalStorageDirectory().path + "/GIRGIRSHARE/"
        private val cameraDir = shareDir + "Camera/"
        private val imagePath = cameraDir + "girgirshareimage.jpg"
    }
}
