/*
 * ShareManager forwards both share overloads and onActivityResult here once ShareApiHolder holds
 * an instance. The Boolean from onActivityResult goes back to ShareManager's caller, which gets
 * false while no instance is set.
 */
package tv.athena.share.api.hide

import android.app.Activity
import android.content.Intent
import tv.athena.platform.components.AeFragmentActivity
import tv.athena.share.api.IShareListener
import tv.athena.share.api.ShareProduct
import tv.athena.share.api.model.ShareMediaContent

/**
 * The share behind ShareManager.
 */
interface IShare {
    fun share(activity: AeFragmentActivity, product: ShareProduct, content: ShareMediaContent, shareListener: IShareListener)

    fun share(activity: Activity, product: ShareProduct, content: ShareMediaContent, shareListener: IShareListener)

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent): Boolean
}
