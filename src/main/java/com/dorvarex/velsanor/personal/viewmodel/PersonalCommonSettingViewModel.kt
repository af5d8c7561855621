/*
 * Turns a settings switch toggle into an analytics event plus a server save, and reverts the
 * switch when the save cannot happen. onSwitchBizChanged picks the save by type. Each save first
 * checks the network, then calls UserRepository with 1 or 0. On failure it flips the same
 * SettingItem back and posts it through beanLiveData, so the observing screen redraws the old
 * state.
 */
package com.dorvarex.velsanor.personal.viewmodel

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.aivacom.tcduiai.R
import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.PersonalityStore
import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.commonresource.util.ResUtil
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.personal.bean.SettingItem
import com.dorvarex.velsanor.personal.bean.SwitchBizType
import com.dorvarex.velsanor.repository.UserRepository
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog
import tv.athena.util.NetworkUtil
import tv.athena.util.RuntimeInfo

class PersonalCommonSettingViewModel : ViewModel() {

    companion object {
        private const val TAG = "PersonalCommonSettingViewModel"
    }

    /**
     * Emits only reverted items; successful saves post nothing, so the UI keeps the state the user
     * set.
     */
    private val beanLiveData = MutableLiveData<SettingItem>()

    fun getBeanLiveData(): LiveData<SettingItem> = beanLiveData

    /**
     * 开关状态改变
     */
    fun onSwitchBizChanged(bean: SettingItem) {
        KLog.d(TAG, "switchBizType: ${bean.type} open:${bean.isOpen}")
        // bean.isOpen already holds the state the user switched to; EMPTY and any other type fall
        // to the empty branch, sending nothing.
        when (bean.type) {
            SwitchBizType.MATCHMAKER -> {
                // The event value is "2" when the switch was turned on and "1" when it was turned
                // off.
                Axis.getService(IHiido::class.java)?.sendEvent("57006", "0002", if (bean.isOpen) "2" else "1")
                saveAutoSayHi(bean)
            }
            SwitchBizType.PERSONALITY_RECOMMEND -> {
                Axis.getService(IHiido::class.java)?.sendEvent("57006", "0003", if (bean.isOpen) "2" else "1")
                saveRecommendSetting(bean)
            }
            else -> {
            }
        }
    }

    /**
     * 开启或者关闭个性化推荐
     * 1 开启
     * 0 关闭
     */
    private fun saveRecommendSetting(bean: SettingItem) {
        // With no network the helper has already reverted the switch, so no request is sent.
        if (checkNetworkUnavailable(bean)) return

        val value = if (bean.isOpen) 1 else 0

        UserRepository.savePersonalizedRecommend(value, object : IDataCallback<VelsanorUser.SavePersonalizedRecommendResp> {
            override fun onDataLoaded(result: VelsanorUser.SavePersonalizedRecommendResp) {
                if (result.code == 0) {
                    ToastUtil.show(ResUtil.getString(if (bean.isOpen) R.string.open_private_recommend else R.string.close_private_recommend))
                    PersonalityStore.setPersonalityRecommend(bean.isOpen.not())
                } else {
                    ToastUtil.show(if (TextUtils.isEmpty(result.message)) "保存失败" else result.message)
                    // Reverts in place: value 1 (user turned it on) gives isOpen false, and value
                    // 0 gives true; the caller's SettingItem object is changed too.
                    beanLiveData.value = bean.apply {
                        isOpen = value == 0
                    }
                }
            }

            override fun onDataNotAvailable(errorCode: Int, desc: String) {
                ToastUtil.show(desc)
                beanLiveData.value = bean.apply {
                    isOpen = value == 0
                }
            }
        })
    }

    /**
     * 开启或者关闭自动打招呼
     * 1 开启
     * 0 关闭
     */
    private fun saveAutoSayHi(bean: SettingItem) {
        if (checkNetworkUnavailable(bean)) return

        val value = if (bean.isOpen) 1 else 0

        UserRepository.saveAutoSayHi(value, object : IDataCallback<VelsanorUser.SaveAutoSayHiResp> {
            override fun onDataLoaded(result: VelsanorUser.SaveAutoSayHiResp) {

                if (result.code == 0) {
                    ToastUtil.show(ResUtil.getString(if (bean.isOpen) R.string.open_auto_say_hi else R.string.add))
                    // Unlike the toggle event above, this one sends "1" for on and "2" for off.
                    Axis.getService(IHiido::class.java)?.sendEvent("30301", "0001", if (bean.isOpen) "1" else "2")
                } else {
                    ToastUtil.show(if (TextUtils.isEmpty(result.message)) "保存失败" else result.message)
                    beanLiveData.value = bean.apply {
                        isOpen = value == 0
                    }
                }

            }

            override fun onDataNotAvailable(errorCode: Int, desc: String) {
                ToastUtil.show(desc)
                beanLiveData.value = bean.apply {
                    isOpen = value == 0
                }
            }
        })
    }

    /**
     * Returns true after toasting and posting the item with isOpen inverted, so a switch just set
     * to true goes back to false; returns false and leaves the item untouched when a network is
     * available.
     */
    private fun checkNetworkUnavailable(bean: SettingItem): Boolean {
        if (NetworkUtil.isNetworkAvailable(RuntimeInfo.sAppContext).not()) {
            ToastUtil.show(R.string.network_error_tip)
            beanLiveData.value = bean.apply {
                isOpen = isOpen.not()
            }
            return true
        }
        return false
    }
}
