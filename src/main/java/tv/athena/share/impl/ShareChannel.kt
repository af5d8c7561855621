/*
 * Base for one share target per ShareProduct: subclasses launch the share and release their
 * resources, and claim the activity results they own by returning true from handleActivityResult.
 */
package tv.athena.share.impl

import android.app.Activity
import android.content.Intent
import tv.athena.share.api.IShareListener
import tv.athena.share.api.ShareProduct
import tv.athena.share.api.model.ShareMediaContent

abstract class ShareChannel(private val product: ShareProduct) {

    abstract fun share(activity: Activity, listener: IShareListener, shareContent: ShareMediaContent)

    open fun getProduct(): ShareProduct {
        return product
    }

    abstract fun release()

    /**
     * 返回true, 表示拦截事件
     *
     * @param requestCode
     * @param resultCode
     * @param data
     * @return
     */
    abstract fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent): Boolean
}
