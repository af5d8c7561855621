/*
 * Popup menu for a chat item offering copy, report and delete entries. The constructor flags
 * choose which entries are visible. Each entry forwards its tap to the IClickCallBack and then
 * dismisses the popup. Inflation and wiring happen once, in init, so changing the flags afterwards
 * does not change the items shown.
 */
package com.dorvarex.velsanor.framework.widget.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.widget.BasePopupWindow
import tv.athena.klog.api.KLog

class ChatLongClickMenu(
    context: Context,
    var showCopy: Boolean = false,
    var callback: IClickCallBack,
    var showReport: Boolean = false,
    var showDelete: Boolean = false
) : BasePopupWindow(context) {

    companion object {
        const val TAG = "ChatLongClickMenu"
    }

    init {
        // contentView must be set before setupMenuItems looks up the items, and a null root is
        // passed because the popup has no parent view.
        contentView = LayoutInflater.from(context).inflate(R.layout.fw_layout_chat_long_click_menu, null)
        setupMenuItems()
    }

    private fun setupMenuItems() {
        contentView?.findViewById<TextView>(R.id.tv_chat_menu_copy)?.visibility = if (showCopy) View.VISIBLE else View.GONE

        // The divider follows the copy flag, so it hides together with the copy entry.
        contentView?.findViewById<View>(R.id.v_div)?.visibility = if (showCopy) View.VISIBLE else View.GONE

        contentView?.findViewById<TextView>(R.id.tv_chat_menu_report)?.visibility = if (showReport) View.VISIBLE else View.GONE

        contentView?.findViewById<TextView>(R.id.tv_chat_menu_delete)?.visibility = if (showDelete) View.VISIBLE else View.GONE

        contentView?.findViewById<TextView>(R.id.tv_chat_menu_copy)?.setOnClickListener {
            KLog.d(TAG, "click copy")
            callback.onCopy()
            dismiss()
        }

        contentView?.findViewById<TextView>(R.id.tv_chat_menu_report)?.setOnClickListener {
            KLog.d(TAG, "click onReport")
            callback.onReport()
            dismiss()
        }

        contentView?.findViewById<TextView>(R.id.tv_chat_menu_delete)?.setOnClickListener {
            KLog.d(TAG, "click delete")
            callback.onDelete()
            dismiss()
        }
    }

    /**
     * The caller implements these methods, and each one runs before the menu dismisses itself.
     */
    interface IClickCallBack {
        fun onCopy()
        fun onReport()
        fun onDelete()
    }
}
