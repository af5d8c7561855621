/*
 * Builds the share sheet in code rather than from a layout, and hands the tapped channel to the
 * share service looked up through Axis. setup only stores the recipient, data and callback. They
 * are read when a channel is tapped, so setup must come first; a tap without it passes nulls on.
 * Each service answer goes through a wrapper that forwards it to the stored callback. The sheet
 * closes itself only on onShare.
 */
package com.dorvarex.velsanor.share

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.dorvarex.velsanor.framework.widget.dialog.BaseDialog
import com.dorvarex.velsanor.share.api.IShareService
import com.dorvarex.velsanor.share.api.OnResultCallBack
import com.dorvarex.velsanor.share.api.ShareData
import com.dorvarex.velsanor.share.api.ShareRecipient
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog
import tv.athena.share.api.ShareProduct

/**
 * The common share sheet: WeChat friends, WeChat moments or QQ; the chosen channel's result goes
 * to the caller's callback.
 */
class ShareNormalDialog : BaseDialog() {

    companion object {
        private const val TAG = "ShareNormalDialog"
    }

    private var recipient: ShareRecipient? = null
    private var shareData: ShareData? = null
    private var callback: OnResultCallBack<ShareProduct>? = null

    fun setup(recipient: ShareRecipient?, data: ShareData?, callback: OnResultCallBack<ShareProduct>?) {
        this.recipient = recipient
        this.shareData = data
        this.callback = callback
    }

    override fun getTagName(): String = TAG

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        // Converts 16 dp to pixels: at density 2.0 this is 32 px, used as padding on the root and
        // on every label.
        val pad = (16 * context.resources.displayMetrics.density).toInt()
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pad, pad, pad, pad)
        }
        val channels = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
        // Each label gets width 0 and weight 1, so the three channels split the row equally
        // whatever their text length.
        listOf(
            "微信好友" to ShareProduct.WECHAT_FRIENDS,
            "朋友圈" to ShareProduct.WECHAT_MOMENTS,
            "QQ" to ShareProduct.QQ
        ).forEach { (name, product) ->
            channels.addView(TextView(context).apply {
                text = name
                gravity = Gravity.CENTER
                setPadding(pad, pad, pad, pad)
                setOnClickListener { share(product) }
            }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        }
        root.addView(channels)
        root.addView(TextView(context).apply {
            text = "取消"
            gravity = Gravity.CENTER
            setPadding(pad, pad, pad, pad)
            setOnClickListener { dismissAllowingStateLoss() }
        })
        return root
    }

    private fun share(product: ShareProduct) {
        val service = Axis.getService(IShareService::class.java)
        // Without a registered share service the tap only logs: the sheet stays open and the
        // callback hears nothing.
        if (service == null) {
            KLog.i(TAG, "no share service")
            return
        }
        // requireActivity throws if the sheet is no longer attached to an activity when the tap is
        // handled.
        service.shareRequest(requireActivity(), product, shareData, recipient, object : OnResultCallBack<ShareProduct> {
            override fun onSuccess(result: ShareProduct) {
                callback?.onSuccess(result)
            }

            override fun onFail(code: Int, msg: String?) {
                callback?.onFail(code, msg)
            }

            // Only onShare closes the sheet; success and failure leave it open. Allowing state
            // loss avoids an exception when the state is already saved.
            override fun onShare() {
                callback?.onShare()
                dismissAllowingStateLoss()
            }
        })
    }
}
