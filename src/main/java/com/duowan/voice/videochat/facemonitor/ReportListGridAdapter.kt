/*
 * Binds report items to selectable text cells in a grid and lets each cell toggle its item's
 * selection.
 */
package com.duowan.voice.videochat.facemonitor

import android.view.View
import android.widget.TextView
import com.aivacom.tcduiai.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

open class ReportListGridAdapter : BaseQuickAdapter<Any?, BaseViewHolder>(R.layout.view_select_text) {
    override fun convert(helper: BaseViewHolder, item: Any?) {
        // Every item is cast to FaceMonitorDataSource.ReportItem?, so the list may hold only such
        // items or null; a null item binds nothing.
        convertItem(helper, item as FaceMonitorDataSource.ReportItem?)
    }

    protected open fun convertItem(helper: BaseViewHolder, item: FaceMonitorDataSource.ReportItem?) {
        item?.let {
            helper.getView<TextView>(R.id.tv_content)?.text = it.desc
            helper.getView<TextView>(R.id.tv_content).isSelected = item.isSelected
            // Tapping flips isSelected on the item itself and redraws the whole list, so selection
            // lives in the data and survives rebinding.
            helper.getView<TextView>(R.id.tv_content)?.setOnClickListener(object: View.OnClickListener{
                override fun onClick(view: View?) {
                    item?.isSelected = !item.isSelected
                    notifyDataSetChanged()
                }
            })
        }
    }
}
