/*
 * Backs the personal tab with LiveData fields that the screen observes: relationship counts,
 * revenue account balances, and two optional jump entries taken from the person-tab app config.
 * Each fetch method calls a repository or an Axis service and posts the result, or null, into the
 * matching LiveData from its callback. The model registers with SlyBus while it exists. Bus
 * messages reach the @MessageBinding methods, and a charge message triggers a new revenue request.
 * The two settings savers report success through a Boolean callback, and they fail at once when
 * the top activity is not alive.
 */
package com.dorvarex.velsanor.personal.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.blinddate.IBlinddate
import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.framework.appconfig.AppConfigKey
import com.dorvarex.velsanor.framework.appconfig.AppConfigV2
import com.dorvarex.velsanor.framework.appconfig.bean.PersonTabConfig
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.personal.R
import com.dorvarex.velsanor.repository.RelationRepository
import com.dorvarex.velsanor.repository.UserRepository
import com.dorvarex.velsanor.revenue.api.charge.IPayUIService
import com.yy.mobile.framework.revenuesdk.gift.bean.AccountCurrencyInfo
import com.yy.spf.proto.nano.SpfRelationshipchain
import kotlinx.coroutines.launch
import tv.athena.annotation.MessageBinding
import tv.athena.auth.api.AuthModelHolder
import tv.athena.auth.api.event.LoginEvent
import tv.athena.auth.api.event.LogoutEvent
import tv.athena.core.axis.Axis
import tv.athena.core.sly.SlyBus
import tv.athena.klog.api.KLog
import tv.athena.revenue.api.data.CurrencyChargeRequest
import tv.athena.util.ActivityUtils
import tv.athena.util.RuntimeInfo

class PersonalViewModel : ViewModel() {

    companion object

    private val userInfo = MutableLiveData<VelsanorUser.UserInfo>()

    /**
     * 用户关注，被关注，好友信息
     */
    val relationshipStatisticsInfo = MutableLiveData<SpfRelationshipchain.QueryRelationshipStatisticsInfoResp?>()

    /**
     * 我的收益信息
     */
    val revenueDetail = MutableLiveData<RevenueDetailInfo>()

    /**
     * Set to the config's dashboard item when the channel list has entries, and set to null when
     * the list is null or empty. It is left unchanged when the config or its dashboard item is
     * null.
     */
    val dashboardItem = MutableLiveData<PersonTabConfig.JumpItem?>()

    /**
     * Holds the config's guild item only while the president check reports true; it is null
     * otherwise.
     */
    val guildItem = MutableLiveData<PersonTabConfig.JumpItem?>()

    init {
        // Registering lets SlyBus deliver login, logout and charge messages here; onCleared undoes
        // it.
        SlyBus.register(this)
    }

    /**
     * 关注、被关注、好友数
     */
    fun fetchRelationshipStatistics() {
        // A uid of 0 skips the query entirely and leaves relationshipStatisticsInfo holding its
        // previous value.
        if (AuthModelHolder.uid == 0L) {
            return
        }
        RelationRepository.queryRelationshipStatistics(
            AuthModelHolder.uid,
            1,
            object : IDataCallback<SpfRelationshipchain.QueryRelationshipStatisticsInfoResp> {
                // Failure posts null, so observers see the counts cleared instead of keeping old
                // numbers.
                override fun onDataNotAvailable(errorCode: Int, desc: String) {
                    relationshipStatisticsInfo.value = null
                }

                override fun onDataLoaded(result: SpfRelationshipchain.QueryRelationshipStatisticsInfoResp) {
                    relationshipStatisticsInfo.value = result
                }
            })

    }

    fun fetchMineChannelInfo() {
        try {
            // If no IBlinddate service is registered, the safe call does nothing and dashboardItem
            // keeps its value. An exception thrown while making the call is caught below, and the
            // guild check that follows still runs.
            Axis.getService(IBlinddate::class.java)?.fetchChannelInfoList(
                intArrayOf(2),
                intArrayOf(1, 3)
            ) {
                KLog.i(
                    "PersonalViewModel",
                    "update channel list size = ${it?.channelInfoDtos?.size}"
                )
                // isNullOrEmpty covers a null response, a null list and an empty list alike.
                if (it?.channelInfoDtos.isNullOrEmpty()) {
                    dashboardItem.value = null
                    return@fetchChannelInfoList
                }
                val config = AppConfigV2.getObject(
                    AppConfigKey.PERSON_TAB_CONFIG,
                    PersonTabConfig::class.java
                )
                if (config != null){
                    config.dashboardItem?.apply {
                        dashboardItem.value = this
                    }
                }
            }
        } catch (e: Exception) {
            KLog.i("PersonalViewModel", "fetchChannelInfoList error ${e.message}")
        }
        // This check runs whether or not the channel fetch above succeeded, so the two items
        // update independently.
        UserRepository.checkUserIsPresident { isPresident ->
            if (isPresident) {
                val config = AppConfigV2.getObject(
                    AppConfigKey.PERSON_TAB_CONFIG,
                    PersonTabConfig::class.java
                )
                if (config != null){
                    config.guildItem?.apply {
                        guildItem.value = this
                    }
                }
            } else {
                guildItem.value = null
            }
        }
    }

    fun requestRevenueDetail() {
        viewModelScope.launch {
            // A missing pay service or a null account ends the coroutine without posting, so
            // revenueDetail keeps its last value. viewModelScope cancels the work when the model
            // is cleared.
            val result = Axis.getService(IPayUIService::class.java)?.getUserAccount() ?: return@launch
            // The first account with currency type 58 becomes diamondInfo and the first with type
            // 59 becomes goldInfo. Either is null when the list has no such entry.
            revenueDetail.value = RevenueDetailInfo(
                result.accountList.firstOrNull { accountInfo ->
                    accountInfo.currencyType == 58
                },
                result.accountList.firstOrNull { accountInfo ->
                    accountInfo.currencyType == 59
                },
                result.minAmountLimit
            )
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Pairs with the registration in init, so the bus stops dispatching to a cleared model.
        SlyBus.unRegister(this)
    }

    @MessageBinding
    fun onLoginEvent(event: LoginEvent) {
        KLog.i("PersonalViewModel", "onLoginEvent,uid:${event.uid}")
    }

    @MessageBinding
    fun onLogoutEvent(event: LogoutEvent) {
        KLog.i("PersonalViewModel", "onLogoutSuccess")
        // Logout drops the cached user info.
        userInfo.value = null
    }

    /**
     * A null request is only logged as a failed charge. A non-null one reloads the balances so
     * revenueDetail reflects the charge.
     */
    @MessageBinding
    fun onPayConsumeConfirmEvent(chargeRequest: CurrencyChargeRequest?) {
        if (chargeRequest == null) {
            KLog.i("PersonalViewModel", "充值失败！")
            return
        }
        KLog.i(
            "PersonalViewModel",
            "充值广播成功！CurrencyChargeMessage:value = ${chargeRequest.activity}"
        )
        requestRevenueDetail()
    }

    /**
     * The callback gets true only when the server answers with code 0. A transport failure or any
     * other code gives false.
     */
    fun saveIndexShow(show: Int, callback: (result: Boolean) -> Unit) {
        // When the top activity is not alive, a network toast is shown and false is reported
        // without sending any request.
        if (!ActivityUtils.isAlive(RuntimeInfo.topActivity)) {
            ToastUtil.showToastRes(R.string.network_network_not_good_check_and_retry)
            callback(false)
            return
        }
        UserRepository.saveIndexShow(show, object : IDataCallback<VelsanorUser.SaveIndexShowResp> {
            override fun onDataNotAvailable(errorCode: Int, desc: String) {
                callback(false)
            }

            override fun onDataLoaded(result: VelsanorUser.SaveIndexShowResp) {
                if (result.code == 0) {
                    callback(true)
                } else {
                    callback(false)
                }
            }
        })
    }

    /**
     * Follows the same flow as saveIndexShow: it checks the activity first, then reports true only
     * for response code 0.
     */
    fun saveAutoSayHi(enable: Int, callback: (result: Boolean) -> Unit) {
        if (!ActivityUtils.isAlive(RuntimeInfo.topActivity)) {
            ToastUtil.showToastRes(R.string.network_network_not_good_check_and_retry)
            callback(false)
            return
        }
        UserRepository.saveAutoSayHi(enable, object : IDataCallback<VelsanorUser.SaveAutoSayHiResp> {
            override fun onDataNotAvailable(errorCode: Int, desc: String) {
                callback(false)
            }

            override fun onDataLoaded(result: VelsanorUser.SaveAutoSayHiResp) {
                if (result.code == 0) {
                    callback(true)
                } else {
                    callback(false)
                }
            }
        })
    }

    /**
     * Reads the repository's visitor flag directly and makes no request.
     */
    fun isIndexShowEnabled(): Boolean {
        return UserRepository.getVisitorEnabled()
    }

    fun isAutoSayHiEnabled(): Boolean {
        return UserRepository.autoSayHiEnabled
    }

    /**
     * Value holder for the revenue LiveData. Its equality compares all three fields, and each
     * account may be null.
     */
    class RevenueDetailInfo(
        val diamondInfo: AccountCurrencyInfo?,
        val goldInfo: AccountCurrencyInfo?,
        val minAmountLimit: Long
    ) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other is RevenueDetailInfo) {
                return diamondInfo == other.diamondInfo &&
                        goldInfo == other.goldInfo &&
                        minAmountLimit == other.minAmountLimit
            }
            return false
        }

        override fun hashCode(): Int {
            // Hash is built in steps. Example: null diamond, null gold and minAmountLimit 5 give
            // 0*31 = 0, then 0 + 0 = 0, then 0*31 + 5 = 5.
            var result = diamondInfo?.hashCode() ?: 0
            result *= 31
            result = (goldInfo?.hashCode() ?: 0) + result
            result = result * 31 + minAmountLimit.hashCode()
            return result
        }

        override fun toString(): String {
            return "RevenueDetailInfo(diamondInfo=$diamondInfo, goldInfo=$goldInfo, minAmountLimit=$minAmountLimit)"
        }

    }
}
