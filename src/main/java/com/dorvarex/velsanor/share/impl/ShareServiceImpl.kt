/*
 * Registered as the IShareService implementation, it either opens the share dialog or performs a
 * share for one chosen product. A direct share first checks that the app the product needs is
 * installed. It then reports a statistics event built from the product code and recipient fields,
 * and only then hands off to ShareImpl. If the install check fails, shareRequest reports nothing,
 * shares nothing and does not call the callback.
 */
package com.dorvarex.velsanor.share.impl

import androidx.fragment.app.FragmentActivity
import com.dorvarex.velsanor.framework.util.InstalledAppUtil
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.share.ShareImpl
import com.dorvarex.velsanor.share.ShareLauncher
import com.dorvarex.velsanor.share.api.IShareService
import com.dorvarex.velsanor.share.api.OnResultCallBack
import com.dorvarex.velsanor.share.api.ShareData
import com.dorvarex.velsanor.share.api.ShareRecipient
import com.yy.hiidostatis.defs.obj.Property
import tv.athena.annotation.ServiceRegister
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog
import tv.athena.share.api.ShareProduct

@ServiceRegister(serviceInterface = IShareService::class)
class ShareServiceImpl : IShareService {

    override fun doShare(
        context: FragmentActivity,
        data: ShareData?,
        recipient: ShareRecipient?,
        callBack: OnResultCallBack<ShareProduct>
    ) {
        // Delegates entirely to ShareLauncher, so neither the install check nor the statistics
        // event happens on this path.
        ShareLauncher.showShareDialog(context, data, recipient, callBack)
    }

    override fun shareRequest(
        activity: FragmentActivity,
        product: ShareProduct,
        data: ShareData?,
        recipient: ShareRecipient?,
        callBack: OnResultCallBack<ShareProduct>
    ) {

        if (!isShareAppInstalled(product)) {
            KLog.i("SharService", "shareRequest() no share app installed")
            return
        }

        val productCode = getProductCode(product).toString()
        // A null recipient, or a null gender or identity, is reported as "0".
        val genderCode = (recipient?.gender ?: 0).toString()
        val identityCode = (recipient?.identity ?: 0).toString()

        val hiidoEvent = Property()
        hiidoEvent.putString("key1", productCode)
        hiidoEvent.putString("key2", genderCode)
        hiidoEvent.putString("key4", identityCode)
        // Skipped when no IHiido service is registered; no key3 value is set.
        Axis.getService(IHiido::class.java)?.sendEvent("20704", "0003", hiidoEvent)

        val share = ShareImpl()
        share.share(activity, product, recipient?.coverUrl, callBack, data)
    }

    // Shows a hint and returns false when the app needed for the product is missing.
    private fun isShareAppInstalled(product: ShareProduct): Boolean {
        // Only the two WeChat products and QQ are checked, and any other product passes.
        when (product) {
            ShareProduct.WECHAT_FRIENDS, ShareProduct.WECHAT_MOMENTS -> {
                if (!InstalledAppUtil.isWeChatInstalled()) {
                    ToastUtil.showToast("请先安装微信")
                    return false
                }
            }
            ShareProduct.QQ -> {
                if (!InstalledAppUtil.isQQInstalled()) {
                    ToastUtil.showToast("请先安装QQ")
                    return false
                }
            }
            else -> {
                return true
            }
        }

        return true
    }

    // Code reported to the statistics service for the chosen share product.
    private fun getProductCode(product: ShareProduct): Int {
        // Matches on key rather than on the enum value itself. For example, TWITTER and SNAPCHAT
        // both give 2, and WECHAT_MOMENTS falls through to 6.
        return when {
            product.key == ShareProduct.FACEBOOK.key -> 1
            product.key == ShareProduct.TWITTER.key -> 2
            product.key == ShareProduct.SNAPCHAT.key -> 2
            product.key == ShareProduct.INSTAGRAM.key -> 4
            product.key == ShareProduct.WHATSAPP.key -> 5
            else -> 6
        }
    }

    companion object
}
