/*
 * Picks which share dialog to open from the share data's show type. The IMAGE type goes to an
 * image share dialog built from the recipient and data. Anything else opens the general share
 * dialog, which also receives the result callback.
 */
package com.dorvarex.velsanor.share

import androidx.fragment.app.FragmentActivity
import com.dorvarex.velsanor.share.api.OnResultCallBack
import com.dorvarex.velsanor.share.api.ShareData
import com.dorvarex.velsanor.share.api.ShareRecipient
import com.dorvarex.velsanor.share.api.ShowType
import tv.athena.share.api.ShareProduct

object ShareLauncher {

    fun showShareDialog(
        context: FragmentActivity,
        data: ShareData?,
        recipient: ShareRecipient? = null,
        back: OnResultCallBack<ShareProduct>? = null
    ) {
        // Null data, or any show type other than IMAGE, takes the general branch. The back
        // callback is passed only in that branch.
        if (data?.showType == ShowType.IMAGE) {
            //自定义图片分享弹窗
            ShareImageDialog.newInstance(recipient, data).show(context)
        } else {
            //通用分享弹窗
            val shareDialog = ShareNormalDialog()
            shareDialog.setup(recipient, data, back)
            shareDialog.show(context)
        }
    }
}
