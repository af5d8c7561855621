/*
 * Renders setting rows with a title, a content line and a switch. New rows get a full bind, and
 * partial refreshes get a payload bind that touches only the switch. One checked-change listener
 * supplied by the host is shared by every switch. Each switch carries its SettingItem as its tag
 * so that listener can tell which setting changed.
 */
package com.dorvarex.velsanor.personal.adapter

import android.widget.CompoundButton
import android.widget.Switch
import com.aivacom.tcduiai.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dorvarex.velsanor.personal.bean.SettingItem

class PersonalCommonSettingAdapter : BaseQuickAdapter<SettingItem, BaseViewHolder>(R.layout.personal_setting_item) {

    private var checkedListener: CompoundButton.OnCheckedChangeListener? = null

    override fun convert(helper: BaseViewHolder, item: SettingItem?) {
        bindItem(helper, item)
    }

    override fun convertPayloads(helper: BaseViewHolder, item: SettingItem?, payloads: MutableList<Any>) {
        bindPayload(helper, item, payloads)
    }


    protected fun bindItem(helper: BaseViewHolder, item: SettingItem?) {
        item?.let {
            helper.setText(R.id.tv_title, item.title)
            helper.setText(R.id.tv_content, item.content)
            // 开关
            var sw = helper.getView<Switch>(R.id.setting_switch)
            // Detach the listener before setting isChecked so that restoring state during binding
            // does not fire it as if the user had toggled; reattach it afterwards.
            sw.setOnCheckedChangeListener(null)
            sw.tag = item
            sw.isChecked = item.isChecked
            sw.setOnCheckedChangeListener(checkedListener)


            // Taps on the switch container are reported through BaseQuickAdapter's item child
            // click callback.
            helper.addOnClickListener(R.id.ll_setting_switch)
        }

    }

    protected fun bindPayload(helper: BaseViewHolder, item: SettingItem?, payloads: MutableList<Any>) {
        // Any non-empty payload list refreshes only the switch state; what the payloads contain is
        // never read.
        if (item != null && payloads.isNotEmpty()) {
            // 开关
            var sw = helper.getView<Switch>(R.id.setting_switch)
            sw.setOnCheckedChangeListener(null)
            sw.isChecked = item.isChecked
            sw.setOnCheckedChangeListener(checkedListener)
        }
    }



    /**
     * Only rows bound after this call pick up the listener, so set it before the data is shown.
     */
    fun setCheckedListener(listener: CompoundButton.OnCheckedChangeListener) {
        this.checkedListener = listener
    }
}
