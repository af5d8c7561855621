/*
 * Shows a dialog about reaching a chat partner on WeChat. When the partner's intimacy value meets
 * the unlock threshold from app config, the number is shown and can be copied; otherwise the
 * remaining gap and a masked number are shown. newInstance stores the values in arguments,
 * onCreate reads them back into fields, and onViewCreated compares them with
 * PrivilegeUnblockConfig to fill the views. Views are looked up through an id-keyed cache that is
 * cleared when the view is destroyed.
 */
package com.dorvarex.velsanor.im.ui.dialog

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.appconfig.AppConfigKey
import com.dorvarex.velsanor.framework.appconfig.AppConfigV2
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.framework.widget.dialog.BaseDialog
import com.dorvarex.velsanor.im.config.PrivilegeUnblockConfig
import tv.athena.klog.api.KLog

class WechatReachDialog : BaseDialog() {

    /**
     * Read from arguments in onCreate and compared with the config threshold in onViewCreated.
     */
    private var intimateValue:Long = 0
    /**
     * Callers can read it, but it is only set from arguments, so it stays empty when the key is
     * absent.
     */
    var wechatNumber:String = ""
        private set

    companion object {
        /**
         * The partner's intimacy and WeChat number go into arguments so they are still there when
         * the fragment is recreated.
         */
        fun newInstance(intimateValue: Long, wechatNumber: String): WechatReachDialog {
            return WechatReachDialog().apply {
                arguments = Bundle().apply {
                    putLong("intimateValue", intimateValue)
                    putString("wechatNumber", wechatNumber)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before the dialog is built, so the transparent theme
        // applies to it.
        setStyle(STYLE_NO_TITLE, R.style.TransparentDialog)
        arguments?.let {
            intimateValue = it.getLong("intimateValue")
            // The empty default keeps the field non-null when the key is missing.
            wechatNumber = it.getString("wechatNumber", "")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.layout_wechat_reach_dialog, container, false)
    }

    override fun onStart() {
        super.onStart()
        // The layout is applied after super.onStart, giving full width and content height. Tapping
        // outside the dialog or pressing back cancels it.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When config is null nothing below runs, so the texts stay as the layout has them and no
        // button, not even the close icon, gets a click listener.
        val config = AppConfigV2.instance.getObject(AppConfigKey.PRIVILEGE_UNLOCK_CONFIG, PrivilegeUnblockConfig::class.java)
        config?.apply {
            KLog.i("WechatDialog", "PrivilegeUnblockConfig $this")
            // The gap still to reach the threshold: with unblockWechatValue 100 and intimateValue
            // 80 it is 20, so the locked branch shows 20. With intimateValue 120 it is -20 and the
            // number is revealed. Equal values count as unlocked.
            val shortDelv = unblockWechatValue - intimateValue
            if (shortDelv <= 0) {
                findViewCached<TextView>(R.id.tv_title).text = getString(R.string.wechat_title1, unblockWechatValue)
                findViewCached<TextView>(R.id.tv_tips).text = "已成功解锁了对方微信，快去添加吧\uD83D\uDE0A"
                findViewCached<TextView>(R.id.tv_content).text = getString(R.string.wechat_content1, wechatNumber)
                findViewCached<TextView>(R.id.tv_confirm).text = getString(R.string.wechat_btn1)
                findViewCached<TextView>(R.id.tv_confirm).setOnClickListener {
                    // Confirm copies the plain number to the system clipboard under the label
                    // "Message", shows a toast and closes the dialog.
                    val clipboardManager = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clipData = ClipData.newPlainText("Message", wechatNumber)
                    clipboardManager.setPrimaryClip(clipData)
                    ToastUtil.showToastRes(R.string.chat_copy)
                    // dismissAllowingStateLoss lets the dialog close even after the host has saved
                    // its state.
                    dismissAllowingStateLoss()
                }
            } else {
                findViewCached<TextView>(R.id.tv_title).text = getString(R.string.wechat_title2, shortDelv)
                findViewCached<TextView>(R.id.tv_tips).text = "加油！马上就能要到ta的微信啦～"
                // Asterisks take the number's place in the same content format, so the real number
                // is not displayed while locked.
                findViewCached<TextView>(R.id.tv_content).text = getString(R.string.wechat_content1, "**********")
                findViewCached<TextView>(R.id.tv_confirm).text = getString(R.string.i_get_it)
                findViewCached<TextView>(R.id.tv_confirm).setOnClickListener {
                    dismissAllowingStateLoss()
                }
            }
            findViewCached<ImageView>(R.id.iv_close).setOnClickListener {
                dismissAllowingStateLoss()
            }
        }
    }

    override fun getTagName(): String {
        return "WechatDialog"
    }

    /**
     * Maps view ids to the views found for the current view. It is created lazily and emptied in
     * onDestroyView, so entries do not outlive that view.
     */
    private var viewCache: HashMap<Int, View>? = null

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    private fun clearViewCache() {
        viewCache?.clear()
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T : View?> findViewCached(id: Int): T {
        if (viewCache == null) viewCache = HashMap()
        if (viewCache!![id] == null) {
            view?.findViewById<T?>(id)?.let {
                viewCache!![id] = it
            } ?: return null as T
        }
        return viewCache!![id] as T
    }

}
