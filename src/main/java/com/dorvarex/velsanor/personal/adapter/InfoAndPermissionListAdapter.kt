/*
 * Binds a list of InfoAndPermission items into the personal_info_permission row layout and shows
 * only each item's title.
 */
package com.dorvarex.velsanor.personal.adapter

import com.aivacom.tcduiai.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dorvarex.velsanor.framework.appconfig.bean.InfoAndPermission

class InfoAndPermissionListAdapter : BaseQuickAdapter<InfoAndPermission, BaseViewHolder>(R.layout.personal_info_permission) {

    override fun convert(helper: BaseViewHolder, item: InfoAndPermission?) {
        bindPermission(helper, item)
    }

    /**
     * A null item is skipped, so the reused row keeps whatever title it showed before.
     */
    protected  fun bindPermission(helper: BaseViewHolder, permission: InfoAndPermission?) {
        permission?.let {
            helper.setText(R.id.tv_title, permission.title)
        }

    }
}
