/*
 * Shows a long-press menu for a chat item with copy, delete and withdraw rows. setupViews runs
 * once from init and uses the constructor flags to set which rows are visible and how the withdraw
 * row is colored. Each click handler reads its callback only when tapped and then dismisses the
 * popup.
 */
package com.dorvarex.velsanor.im.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.widget.BasePopupWindow
import com.dorvarex.velsanor.hiido.api.IHiido

import tv.athena.core.axis.Axis

/**
 * Description : 会话长按弹出菜单
 */
class ChatLongClickPop(context: Context,
                       var showCopy: Boolean = false,
                       var showWithDraw: Boolean = false,
                       var canWithDraw : Boolean = false,
                       var copyCallback: (() -> Unit)? = null,
                       var deleteCallback: (() -> Unit)? = null,
                       var withdrawCallback: (() -> Unit)? = null) : BasePopupWindow(context) {

    companion object {
        const val TAG = "ChatLongClickMenu"
    }

    init {
        // The view must be set as contentView before setupViews runs, because every row is looked
        // up through contentView.
        val view = LayoutInflater.from(context).inflate(R.layout.item_chat_long_click_pop, null)
        contentView = view
        setupViews()
    }

    /**
     * Visibility and color are fixed here, so changing the flags or deleteCallback after
     * construction does not update the rows; the delete row appears only if deleteCallback was
     * non-null at construction.
     */
    private fun setupViews() {
        contentView?.findViewById<TextView>(R.id.tv_copy)?.apply {
            visibility = if (showCopy) View.VISIBLE else View.GONE
        }
        contentView?.findViewById<TextView>(R.id.tv_delete)?.apply {
            visibility = if (deleteCallback != null) View.VISIBLE else View.GONE
        }
        contentView?.findViewById<TextView>(R.id.tv_withdraw)?.apply {
            visibility = if (showWithDraw) View.VISIBLE else View.GONE
        }
        contentView?.findViewById<TextView>(R.id.tv_withdraw)?.apply {
            // canWithDraw only selects the background color (colorPrimary when true, otherwise
            // color_79797e); the withdraw click handler still runs either way.
            setBackgroundColor(ContextCompat.getColor(this@ChatLongClickPop.context, if (canWithDraw) R.color.colorPrimary else R.color.color_79797e))
        }

        contentView?.findViewById<TextView>(R.id.tv_copy)?.apply {
            // The callback is read when the row is tapped, so one assigned after construction is
            // still called; the popup is dismissed even when the callback is null.
            setOnClickListener {
                copyCallback?.invoke()
                dismiss()
            }
        }
        contentView?.findViewById<TextView>(R.id.tv_delete)?.apply {
            setOnClickListener {
                deleteCallback?.invoke()
                dismiss()
            }
        }
        contentView?.findViewById<TextView>(R.id.tv_withdraw)?.apply {
            setOnClickListener {
                // The event is reported before the callback on every tap of the withdraw row.
                Axis.getService(IHiido::class.java)?.sendEvent("51003", "0004")
                withdrawCallback?.invoke()
                dismiss()
            }
        }

    }

}
