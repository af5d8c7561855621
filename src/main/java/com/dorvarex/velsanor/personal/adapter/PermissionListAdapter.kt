/*
 * Binds PermissionBean items to rows inflated from item_permission_item. convert casts each
 * untyped list item and passes it to bindPermission, which sets the row's image resource, title
 * and description.
 */
package com.dorvarex.velsanor.personal.adapter

import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import com.aivacom.tcduiai.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dorvarex.velsanor.personal.bean.PermissionBean

class PermissionListAdapter : BaseQuickAdapter<Any?, BaseViewHolder>(R.layout.item_permission_item) {

    override fun convert(helper: BaseViewHolder, item: Any?) {
        // The cast throws ClassCastException for anything other than a PermissionBean, while a
        // null item passes through unchanged.
        bindPermission(helper, item as PermissionBean?)
    }

    protected fun bindPermission(helper: BaseViewHolder, item: PermissionBean?) {
        // A null item leaves the recycled row as it was, so the previous row's image and text stay
        // visible.
        if (item != null) {
            val personItem = helper.getView<ImageView>(R.id.item_permission_image)
            val personName = helper.getView<TextView>(R.id.item_permission_name)
            val personDescribe = helper.getView<TextView>(R.id.item_permission_describe)
            personItem.setImageResource(item.resource)
            // An empty title or description clears whatever text the reused row view already
            // shows.
            if (!TextUtils.isEmpty(item.permissionTitle)) {
                personName.text = item.permissionTitle
            } else {
                personName.text = ""
            }
            if (!TextUtils.isEmpty(item.describe)) {
                personDescribe.text = item.describe
            } else {
                personDescribe.text = ""
            }
        }

    }
}
