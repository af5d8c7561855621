/*
 * Sharing entry points. doShare takes no product, while shareRequest names the target
 * ShareProduct. Both report results through OnResultCallBack typed with ShareProduct.
 */
package com.dorvarex.velsanor.share.api

import androidx.fragment.app.FragmentActivity
import tv.athena.share.api.ShareProduct

interface IShareService {

    fun doShare(
        activity: FragmentActivity,
        shareData: ShareData?,
        recipientInfo: ShareRecipient?,
        callback: OnResultCallBack<ShareProduct>
    )

    fun shareRequest(
        activity: FragmentActivity,
        shareProduct: ShareProduct,
        shareData: ShareData?,
        recipientInfo: ShareRecipient?,
        callback: OnResultCallBack<ShareProduct>
    )
}
