/*
 * Shows two on/off settings in a list and sends each switch change either straight to the view
 * model or through a warning dialog first. onCreate wires the adapter listeners and a LiveData
 * observer, then loadSettingItems fills the shared settingItems list that both the adapter and
 * refreshItem index into. A change is ignored when it already equals the UserRepository value.
 * Turning a setting on goes to onSwitchBizChanged, while turning it off opens showConfirmDialog,
 * whose callbacks pass through applySwitchChange. Beans emitted by the view model come back
 * through the observer and redraw their row.
 */
package com.dorvarex.velsanor.personal.activity

import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aivacom.tcduiai.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dorvarex.velsanor.commonresource.dialog.CommonDoubleRoundDialog
import com.dorvarex.velsanor.framework.platform.BaseActivity
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.personal.adapter.PersonalCommonSettingAdapter
import com.dorvarex.velsanor.personal.bean.PersonalCommonSettingBean
import com.dorvarex.velsanor.personal.bean.SwitchBizType
import com.dorvarex.velsanor.personal.viewmodel.PersonalCommonSettingViewModel
import com.dorvarex.velsanor.repository.UserRepository
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog

class PersonalCommonSettingActivity : BaseActivity() {
    private val adapter = PersonalCommonSettingAdapter()
    /**
     * The adapter gets this same list object, so the indexOf positions found in refreshItem line
     * up with adapter rows.
     */
    private val settingItems = ArrayList<PersonalCommonSettingBean>()
    private lateinit var viewModel: PersonalCommonSettingViewModel
    /**
     * Sent as the payload in refreshItem's notifyItemChanged calls.
     */
    private val changePayload = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131428186)

        viewModel = PersonalCommonSettingViewModel()
        // Every bean the view model emits is logged and its row redrawn through refreshItem.
        viewModel.getBeanLiveData().observe(this, Observer<PersonalCommonSettingBean> { bean ->
            KLog.info("PersonalCommonSettingActivity", "result: switchBizType: ${bean.bizType} open:${bean.isOpen}")
            refreshItem(bean)
        })

        findViewById<LinearLayout>(R.id.ll_back).setOnClickListener {
            finish()
        }

        val recyclerView = findViewById<RecyclerView>(R.id.rv_common_setting)
        recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        recyclerView.adapter = adapter
        adapter.onItemChildClickListener = object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
                // Reads the row from the activity's adapter field, not the listener's parameter,
                // and a null item ends the handler.
                val item = this@PersonalCommonSettingActivity.adapter.getItem(position) as PersonalCommonSettingBean?
                item ?: return
                // The bean is flipped first, then the switch is set to match it.
                item.isOpen = !item.isOpen
                view.findViewById<Switch>(R.id.setting_switch).isChecked = item.isOpen
            }
        }
        adapter.setCheckedListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                val switchBean: PersonalCommonSettingBean = buttonView.tag as PersonalCommonSettingBean
                // Returns early when the bean's isOpen already equals the value UserRepository
                // reports, so nothing is sent or shown.
                if (matchesCurrentSetting(switchBean)) {
                    return
                }
                // Switching on needs no confirmation; only switching off shows the warning dialog.
                if (switchBean.isOpen) {
                    viewModel.onSwitchBizChanged(switchBean)
                } else {
                    // The callbacks run in the order cancel, confirm, dismiss. With isSavedOpen
                    // false, cancel passes true and reverts, while confirm passes false and calls
                    // the view model. Dismiss passes !isSavedOpen, which can never equal
                    // isSavedOpen, so closing the dialog that way always reverts.
                    showConfirmDialog(switchBean,
                        { dialog ->
                            applySwitchChange(true, switchBean, dialog)
                        },
                        { dialog ->
                            applySwitchChange(false, switchBean, dialog)
                        },
                        { dialog ->
                            applySwitchChange(!switchBean.isSavedOpen, switchBean, dialog)
                        }
                    )
                }
            }
        })
        // Binds the still-empty list, so the empty view set below shows until loadSettingItems
        // adds rows.
        adapter.setNewData(settingItems)
        val emptyView = TextView(this)
        emptyView.text = "暂无内容"
        emptyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        emptyView.gravity = Gravity.CENTER
        adapter.emptyView = emptyView
        // Runs after the adapter, listeners and empty view are set up, then rebinds the filled
        // list.
        loadSettingItems()

        Axis.getService(IHiido::class.java)?.sendEvent("57006", "0001")
    }

    // Keeps the change when the choice matches the saved state, otherwise reverts the switch.
    private fun applySwitchChange(expectOpen: Boolean, item: PersonalCommonSettingBean, dialog: CommonDoubleRoundDialog) {
        if (expectOpen == item.isSavedOpen) {
            Axis.getService(IHiido::class.java)?.sendEvent("57007", "0002", "2")
            viewModel.onSwitchBizChanged(item)
        } else {
            Axis.getService(IHiido::class.java)?.sendEvent("57007", "0002", "1")
            // Reverting flips isOpen back and redraws only that row, without calling the view
            // model.
            item.isOpen = !item.isOpen
            refreshItem(item)
        }
    }

    /**
     * Any bizType other than the two handled here counts as matching, so the checked listener
     * ignores its changes.
     */
    private fun matchesCurrentSetting(item: PersonalCommonSettingBean): Boolean {
        return when (item.bizType) {
            SwitchBizType.MATCHMAKER -> UserRepository.isMatchmakerOpen() == item.isOpen
            SwitchBizType.PERSONALITY_RECOMMEND -> UserRepository.isPersonalityRecommendOpen() == item.isOpen
            else -> true
        }
    }

    private fun refreshItem(item: PersonalCommonSettingBean) {
        // indexOf depends on the bean's equals. A bean that does not compare equal to a list entry
        // gives -1, and the code falls back to notifyDataSetChanged for the whole list.
        val index = settingItems.indexOf(item)
        if (index >= 0 && adapter.itemCount > index) {
            adapter.notifyItemChanged(index, changePayload)
        } else {
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Appends to settingItems rather than replacing it, so each call adds both rows again;
     * onCreate calls it once. Each bean's isOpen starts from UserRepository.
     */
    private fun loadSettingItems() {
        val matchmaker = PersonalCommonSettingBean()
        matchmaker.isOpen = UserRepository.isMatchmakerOpen()
        matchmaker.bizType = SwitchBizType.MATCHMAKER
        matchmaker.content = getString(R.string.personal_match_maker_content)
        matchmaker.title = getString(R.string.personal_match_maker_title)
        matchmaker.warnTitle = getString(2131690999)
        matchmaker.warnContent = getString(2131690998)
        matchmaker.warnConfirm = getString(2131690997)
        matchmaker.showWarn = true
        val personality = PersonalCommonSettingBean()
        personality.isOpen = UserRepository.isPersonalityRecommendOpen()
        personality.bizType = SwitchBizType.PERSONALITY_RECOMMEND
        personality.content = getString(2131691018)
        personality.title = getString(2131691020)
        personality.warnTitle = getString(2131691023)
        personality.warnContent = getString(2131691022)
        personality.warnConfirm = getString(2131691021)
        personality.showWarn = true
        settingItems.add(matchmaker)
        settingItems.add(personality)
        adapter.setNewData(settingItems)
    }

    private fun showConfirmDialog(switchBean: PersonalCommonSettingBean,
                                  cancelCallback: (CommonDoubleRoundDialog) -> Unit,
                                  confirmCallback: (CommonDoubleRoundDialog) -> Unit,
                                  dismissCallback: (CommonDoubleRoundDialog) -> Unit) {
        // The dialog's title and text come from the bean's warn fields, and warnConfirm labels the
        // right button.
        val dialog = CommonDoubleRoundDialog.newInstance(
            switchBean.warnTitle, switchBean.warnContent, btnRightContent = switchBean.warnConfirm
        )
        // Each dialog callback passes the dialog on to the matching lambda given by the caller.
        dialog.cancelCallback = {
            cancelCallback(it)
        }
        dialog.confirmCallback = {
            confirmCallback(it)
        }
        dialog.dismissCallback = {
            dismissCallback(it)
        }
        dialog.show(this@PersonalCommonSettingActivity)
        Axis.getService(IHiido::class.java)?.sendEvent("57007", "0001")
    }
}
