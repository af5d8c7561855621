/*
 * Keeps a video chat's revenue state in LiveData, fed by payphone unicasts arriving through SlyBus
 * and by a coroutine that counts elapsed live time in milliseconds. Income and balance unicasts
 * for the current user replace the money data and may emit a CostTypeChangeEvent built partly from
 * that elapsed time. Balance-not-enough unicasts are kept only for the inherited sid. The source
 * subscribes at construction and in loadData, and clearData unsubscribes it.
 */
package com.duowan.voice.videochat.revenue

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.duowan.voice.videochat.base.VideoChatParamsAccessor
import com.duowan.voice.videochat.link.LinkDataSource
import com.velsanor.proto.nano.VelsanorLiveplay
import com.dorvarex.velsanor.blinddate.CostTypeChangeEvent
import com.yy.liveplatform.proto.nano.LpfExtbzPayphone
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import tv.athena.annotation.MessageBinding
import tv.athena.auth.api.AuthModelHolder
import tv.athena.core.sly.SlyBus
import tv.athena.klog.api.KLog
import tv.athena.service.api.event.UnicastMessage

/**
 * 收益
 */
open class RevenueSource : VideoChatParamsAccessor(), IRevenueDS {

    private val TAG = "RevenueSource"

    val bizId = 2033

    /**
     * Only one timer runs at a time, because startLiveTimer cancels this job before replacing it
     * and stopLiveTimer2 cancels it.
     */
    private var liveTimerJob: Job? = null

    @Volatile
    var liveTimerActive: Boolean = false


    /**
     * 收益金额的改变
     */
    val moneyLiveData = MutableLiveData<LinkDataSource.MoneyData>()

    /**
     * 余额不足的事件通知
     */
    var balanceNotEnoughEvent: LpfExtbzPayphone.BalanceNotEnoughUnicast? = null
        private set

    val balanceNotEnoughLiveData = MutableLiveData<Boolean>()

    val costTypeLiveData = MutableLiveData<CostTypeChangeEvent>()

    val startLiveTimeLiveData = MutableLiveData<Long>()

    val faceMaskGiftLiveData = MutableLiveData<VelsanorLiveplay.MaskedUnlockGift>()


    init {
        SlyBus.subscribe(this)
    }


    override fun loadData() {
        SlyBus.subscribe(this)
    }


    override fun clearData() {
        SlyBus.unsubscribe(this)
    }


    /**
     * Counting continues from the current value, not from zero. After a first one-second delay,
     * each tick posts the previous value plus 1000, so 5000 reads 8000 three ticks later.
     * postValue is needed because GlobalScope.launch without a dispatcher runs off the main
     * thread.
     */
    fun startLiveTimer() {
        KLog.i(TAG, "startLiveTimer")
        this.liveTimerJob?.cancel()
        this.liveTimerJob = GlobalScope.launch {
            delay(1000L)
            while (true) {
                val oldValue: Long = startLiveTimeLiveData.value ?: 0
                val newValue = oldValue + 1000L
                startLiveTimeLiveData.postValue(newValue)
                // step by 1 sec.
                delay(1000L)
            }
        }
    }


    /**
     * The reset is posted, so observers see 0 asynchronously; a following startLiveTimer reads it
     * only after its first one-second delay.
     */
    fun stopLiveTimer2() {
        KLog.i(TAG, "stopLiveTimer()")
        this.liveTimerJob?.cancel()
        startLiveTimeLiveData.postValue(0)
    }

    /**
     * Handles payphone unicasts for the current user: income, balance updates and balance-not-enough.
     */
    @MessageBinding
    fun onIncomeUnicast(event: UnicastMessage) {
        // Unicasts for any other uid are dropped before parsing.
        if (AuthModelHolder.getCurrentUid() != event.uid) return
        if ("incomeUnicast" == event.funcName && "lpfExtbzPayphone" == event.serviceName) {
            val incomeUnicast = LpfExtbzPayphone.IncomeUnicast.parseFrom(event.data)
            KLog.i(TAG, "onIncomeUnicast() cType: ${incomeUnicast.currencyType}, income: ${incomeUnicast.income}, type: ${incomeUnicast.type}.")
            // Income passes false as MoneyData's last argument and a cost coin of 0. The balance
            // branch passes true and its costAmount narrowed to Int.
            moneyLiveData.value = LinkDataSource.MoneyData(incomeUnicast.currencyType, incomeUnicast.income, false)
            compareFreeTimeAndNotify(playType, incomeUnicast.extend, 0,  incomeUnicast.type)
        } else if ("userBalanceUnicast" == event.funcName && "lpfExtbzPayphone" == event.serviceName) {
            val userBalanceUnicast = LpfExtbzPayphone.UserBalanceUnicast.parseFrom(event.data)
            KLog.i(TAG, "userBalanceUnicast() cType: ${userBalanceUnicast.currencyType}, balance: ${userBalanceUnicast.balance}, type: ${userBalanceUnicast.type}")
            moneyLiveData.value = LinkDataSource.MoneyData(userBalanceUnicast.currencyType, userBalanceUnicast.balance, true)
            compareFreeTimeAndNotify(playType, userBalanceUnicast.extend, userBalanceUnicast.costAmount.toInt(), userBalanceUnicast.type)
        } else if ("lpfExtbzPayphone" == event.serviceName && "balanceNotEnoughUnicast" == event.funcName) {
            val balanceNotEnoughEvent = LpfExtbzPayphone.BalanceNotEnoughUnicast.parseFrom(event.data)
            KLog.i(TAG, "onBalanceNotEnoughEvent() sid: ${balanceNotEnoughEvent}")
            // On a mismatched sid, nothing is stored, so balanceNotEnoughEvent and its LiveData
            // keep the last matching unicast.
            if (balanceNotEnoughEvent.sid != sid) {
                return
            }
            this.balanceNotEnoughEvent = balanceNotEnoughEvent
            balanceNotEnoughLiveData.value = true
        }
    }

    /**
     * Only type 0 with a non-empty extend yields an event. For example,
     * {"costType":1,"freeTime":60} gives cost type 1 and free time 60. Missing keys become 0
     * through optInt, and unparsable text is logged and still yields an event with both values at
     * 0.
     */
    private fun compareFreeTimeAndNotify(curPlayType: Int?, extend: String, costCoin: Int?, type: Int) {
        if(type != 0) {
            KLog.i(TAG, "video cost type is ${type}. not care, ignored.")
            return
        }

        if (TextUtils.isEmpty(extend)) {
            KLog.i(TAG, "compareFreeTimeDataAndNotify with extend ${extend}.")
            return
        }
        var newCostType = 0
        var newFreeTime = 0
        try {
            val json = JSONObject(extend)
            newCostType = json.optInt("costType", 0)
            newFreeTime = json.optInt("freeTime", 0)
        } catch (e: Exception) {
            KLog.e(TAG, e.stackTraceToString())
        }
        // The previous event's curCostType (0 before any event) is passed beside the new cost
        // type. The last argument adds free time to the truncated elapsed value, so 30000 with
        // free time 60 gives 30060.
        val newEvent = CostTypeChangeEvent(
            curPlayType ?: 0,
            costTypeLiveData.value?.curCostType ?: 0,
            newCostType,
            newFreeTime,
            costCoin?:0,
            (startLiveTimeLiveData.value ?: 0L).toInt() + newFreeTime
        )
        KLog.i(TAG, "compareFreeTimeDataAndNotify newEvent = $newEvent, preEvent = ${costTypeLiveData}.")
        costTypeLiveData.value = newEvent
    }

    override fun getMoneyData() = moneyLiveData

    override fun getCostType() = costTypeLiveData

    /**
     * These read the latest event and return null or 0 until the first one is emitted.
     */
    override fun getCurCostType() = costTypeLiveData.value?.curCostType

    override fun getFreeTime() = costTypeLiveData.value?.freeTime?: 0

    override fun getExpireTime() = costTypeLiveData.value?.expireTime?:0

    override fun getStartLiveTimeData()= startLiveTimeLiveData

    override fun getFaceMaskGiftData() = faceMaskGiftLiveData

}
