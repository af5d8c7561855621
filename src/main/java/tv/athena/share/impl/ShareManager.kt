/*
 * A singleton that sends each share request to a channel for its product, then relays that
 * channel's outcome to the caller's listener. Along the way it reports click, success, cancel and
 * fail events to Hiido. Only one channel and one caller listener are held at a time, so a new
 * share replaces the previous listener. Activity results are routed to the current channel, and
 * destroying the activity releases that channel.
 */
package tv.athena.share.impl

import android.app.Activity
import android.content.Intent
import tv.athena.core.interceptor.ActivityResultCallback
import tv.athena.platform.components.AeFragmentActivity
import tv.athena.share.api.IShareActivity
import tv.athena.share.api.IShareListener
import tv.athena.share.api.ShareApiHolder
import tv.athena.share.api.ShareFailResult
import tv.athena.share.api.ShareProduct
import tv.athena.share.api.hide.IShare
import tv.athena.share.api.model.ShareMediaContent
import tv.athena.share.impl.qq.QQShare
import tv.athena.share.impl.qq.QZoneShare
import tv.athena.share.impl.wechat.WeChatShare
import tv.athena.share.impl.wechat.WeChatFavoriteShare
import tv.athena.share.impl.wechat.WeChatTimelineShare
import tv.athena.util.hiido.HiidoReporter

/**
 * 分享管理器
 */
internal object ShareManager : IShareListener, IShare {

    /**
     * The event id used by every report; each report's label is "share" followed by the product
     * key.
     */
    private var hiidoEventId: Int = 50229

    /**
     * Registers this object with both holders, so share calls made through either one reach this
     * singleton.
     */
    fun register() {
        ShareApiHolder.setShare(this)
        ShareHolder.setShare(this)
    }

    /**
     * The cached channel is reused while the same product is shared again, and replaced when the
     * product changes.
     */
    private var currentShare: ShareChannel? = null
    private var currentListener: IShareListener? = null

    private val activityResultCallback = object : ActivityResultCallback {
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent): Boolean {
            val share = currentShare
            return share?.handleActivityResult(requestCode, resultCode, data) ?: false
        }

        // Clears the listener so that a destroyed screen gets no later callbacks. The released
        // channel stays cached.
        override fun onDestroy() {
            currentShare?.release()
            currentListener = null
        }
    }


    override fun share(activity: AeFragmentActivity, product: ShareProduct, content: ShareMediaContent, shareListener: IShareListener) {
        share(activity as Activity, product, content, shareListener)
    }

    override fun share(activity: Activity, product: ShareProduct, content: ShareMediaContent, shareListener: IShareListener) {
        // The activity is converted first, so an unsupported activity throws before the listener
        // is stored or anything is reported.
        val shareActivity = toShareActivity(activity)
        currentListener = shareListener
        HiidoReporter.report(hiidoEventId, "share${product.key}", "click", 1L)
        shareActivity.registerActivityResultInterceptor(activityResultCallback)
        // Passes this object rather than the caller's listener, so each result is reported to
        // Hiido before being forwarded.
        getOrCreateShare(product)?.share(activity, this, content)
    }

    private fun getOrCreateShare(product: ShareProduct): ShareChannel? {
        val currentShare = currentShare
        // For example, sharing QQ after WECHAT_FRIENDS builds a new QQShare, while sharing QQ
        // twice reuses the first instance. Unmatched products fall back to the system channel.
        if (null == currentShare || currentShare.getProduct() != product) {
            this.currentShare = when (product) {
                ShareProduct.SYSTEM -> SystemShareChannel(product)
                ShareProduct.WECHAT_FRIENDS -> WeChatShare(product)
                ShareProduct.WECHAT_MOMENTS -> WeChatTimelineShare(product)
                ShareProduct.WECHAT_FAVORITE -> WeChatFavoriteShare(product)
                ShareProduct.QQ -> QQShare(product)
                ShareProduct.QZONE -> QZoneShare(product)
                // 打开指定应用
                ShareProduct.APP -> AppShare(product)
                else -> SystemShareChannel(product)
            }
        }
        return this.currentShare
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent): Boolean {
        return activityResultCallback.onActivityResult(requestCode, resultCode, data)
    }

    override fun onShareSuccess(product: ShareProduct) {
        HiidoReporter.report(hiidoEventId, "share${product.key}", "suc", 1L)
        currentListener?.onShareSuccess(product)
    }

    override fun onShareFail(product: ShareProduct, fail: ShareFailResult) {
        // Code 300005 is counted as a user cancel, and every other code as a failure. The caller's
        // listener receives both cases the same way.
        if (fail.code == 300005) {
            HiidoReporter.report(hiidoEventId, "share${product.key}", "cancel", 1L)
        } else {
            HiidoReporter.report(hiidoEventId, "share${product.key}", "fail", 1L)
        }
        currentListener?.onShareFail(product, fail)
    }

    private fun toShareActivity(activity: Activity): IShareActivity {
        // AeFragmentActivity is checked first and wrapped in a registrar, even if it also
        // implements IShareActivity. Any other activity must implement IShareActivity, or the call
        // throws.
        return when (activity) {
            is AeFragmentActivity -> ShareActivityRegistrar(activity)
            is IShareActivity -> activity
            else -> throw IllegalArgumentException("activity must extends AeFragmentActivity or implements IShareActivity ")
        }
    }
}
