/*
 * Bridges a StreamLightManager to the UI. On creation it registers with SlyBus, starts the manager
 * with the current uid and then sets itself as the manager's callback. Each callback becomes a
 * value on one of three LiveData fields that the view observes. Per-seat requests (running state,
 * reset) go straight back to the manager. onCleared undoes the bus registration and destroys the
 * manager.
 */
package com.dorvarex.velsanor.revenue.gift.streamlight

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dorvarex.velsanor.revenue.streamlight.StreamLightManager
import com.dorvarex.velsanor.revenue.streamlight.bean.StreamLightCombo
import com.dorvarex.velsanor.revenue.streamlight.bean.StreamLightEntry
import com.dorvarex.velsanor.revenue.streamlight.bean.StreamLightItem
import com.yy.mobile.framework.revenuesdk.gift.bean.GiftBroInfo
import tv.athena.auth.api.AuthModelHolder
import tv.athena.core.sly.SlyBus
import tv.athena.klog.api.KLog
import tv.athena.util.RuntimeInfo

class StreamLightViewModel : ViewModel(), StreamLightManager.StreamLightCallback {

    companion object {
        const val TAG = "StreamLightViewModel"
    }

    private val mStreamLightManager = StreamLightManager()
    /**
     * 座位动画的数据
     */
    var mSvgaGiftShakingAnimateData: MutableLiveData<GiftBroInfo> = MutableLiveData()

    /**
     * 光柱入口数据
     */
    var mStreamLightEntryData: MutableLiveData<StreamLightEntry> = MutableLiveData()

    /**
     * 礼物连送的数据
     */
    var mStreamLightComboData: MutableLiveData<StreamLightCombo> = MutableLiveData()

    init {
        SlyBus.register(this)
        mStreamLightManager.init(AuthModelHolder.getCurrentUid())
        mStreamLightManager.setCallback(this)
    }

    override fun onCleared() {
        super.onCleared()
        SlyBus.unregister(this)
        mStreamLightManager.destroy()
    }

    fun runningState(posIdx: Int, state: Boolean) {
        mStreamLightManager.runningState(posIdx, state)
    }

    fun resetStreamLight(posIdx: Int) {
        mStreamLightManager.resetStreamLight(posIdx)
    }

    override fun setSvgaGiftShakingAnim(giftBroInfo: GiftBroInfo) {
        // Uses value rather than postValue, so the manager must call these callbacks on the main
        // thread, because LiveData's setValue throws on other threads.
        mSvgaGiftShakingAnimateData.value = giftBroInfo
    }

    override fun onStart(item: StreamLightItem) {
        // Copies the item's fields into an anonymous StreamLightEntry. Its send-gift text is
        // filled from a string resource with the receiver's nickname, or an empty string when info
        // or the nickname is null.
        mStreamLightEntryData.value = object : StreamLightEntry(item.pos, item.level, item.delayTime, item.animationTimes, item.info,
                item.effectUrl) {
            override fun getSendGiftText() = RuntimeInfo.sAppContext.getString(R.string.svga_pk_send_gift_tips,
                    item.info?.recvernickname ?: "")
        }.also {
            KLog.i(TAG, "StreamLightEvent.NORMAL,entry:$it")
        }
    }

    override fun onCombo(item: StreamLightCombo) {
        // Also set with value, so it needs the main thread like the other callbacks.
        mStreamLightComboData.value = item
    }
}
