/*
 * Holds the gift bar's shared state for one activity and loads its data from revenue services
 * found through Axis. It loads the diamond balance, the full gift list, the backpack gifts and a
 * locked-gift list, and publishes each into its own MutableLiveData. setCommonData must run before
 * loadAllGift and loadBaggageGift, because those requests read sid, anchorUid and giftChannelId,
 * which otherwise stay at 1, 1 and 0. Load failures are logged and reported as counts but leave
 * the LiveData untouched, so observers keep the last value. currentSelectedGift, mCurrentSendCount
 * and giftChooseResult carry the selection state written by the gift pages.
 */
package com.dorvarex.velsanor.revenue.gift.giftbar

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.hiido.api.IReportCode
import com.dorvarex.velsanor.hiido.api.ReportCodeURI
import com.dorvarex.velsanor.hiido.api.ReportCountName
import com.dorvarex.velsanor.revenue.api.charge.IPayUIService
import com.dorvarex.velsanor.revenue.api.gift.IGiftUIService
import com.dorvarex.velsanor.revenue.giftbar.bean.GiftChooseInfo
import com.yy.mobile.framework.revenuesdk.gift.IGiftRequestCallback
import com.yy.mobile.framework.revenuesdk.gift.bean.GiftInfo
import com.yy.mobile.framework.revenuesdk.gift.callbackresult.LoadAllGiftResult
import com.yy.mobile.framework.revenuesdk.gift.callbackresult.LoadPackageGiftResult
import com.yy.mobile.framework.revenuesdk.gift.requestparam.LoadAllGiftParam
import com.yy.mobile.framework.revenuesdk.gift.requestparam.LoadPackageGiftParam
import kotlinx.coroutines.launch
import tv.athena.auth.api.AuthModelHolder
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog
import tv.athena.revenue.api.IRevenueService

/**
 * 礼物栏ViewModel
 *
 */
class GiftBarViewModel : ViewModel() {
    /**
     * Filled only by loadLockGift; an error callback leaves it unchanged.
     */
    val lockGiftList: MutableLiveData<List<GiftInfo>> = MutableLiveData()

    /** 频道id*/
    private var sid:Long = 1
    /** 记录当前送礼对象*/
    private var anchorUid:Long = 1
    /** 钻石余额*/
    val diamondResult:MutableLiveData<Long> = MutableLiveData()

    /** 全部礼物  */
    val loadGiftResult: MutableLiveData<LoadAllGiftResult> = MutableLiveData<LoadAllGiftResult>()
    /** 背包礼物  */
    val loadPackageResult: MutableLiveData<LoadPackageGiftResult> = MutableLiveData<LoadPackageGiftResult>()

    /** 礼物栏多页共用的可观察对象 */
    val giftChooseResult:MutableLiveData<GiftChooseInfo> = MutableLiveData()

    /** 当前礼物栏 [GiftBar] 已选中的礼物 */
    var currentSelectedGift: GiftInfo? = null
    /** 当前送礼数量  */
    var mCurrentSendCount = 1
    /**子频道ID*/
    private var giftChannelId: Int = 0

    /**
     * Only stores the channel, recipient and sub-channel for later requests; nothing is fetched
     * here.
     */
    fun setCommonData(sid:Long,anchorUid:Long,giftChannelId:Int){
        this.sid = sid
        this.anchorUid =anchorUid
        this.giftChannelId =giftChannelId
    }

    /**
     * 查询用户余额
     */
    fun queryUserBalance(){
        // viewModelScope is cancelled when the ViewModel is cleared and dispatches on the main
        // thread, so the direct value assignment is allowed.
        viewModelScope.launch {
            // Picks the first account whose currencyType is 58; a missing service, account list or
            // matching entry each give 0, so observers always get a number.
            diamondResult.value = Axis.getService(IPayUIService::class.java)?.getUserAccount()?.accountList
                ?.find {
                    it.currencyType == 58
                }?.amount ?: 0L
        }
    }

    /**
     * 请求所有礼物
     */
    fun loadAllGift(forceUpdate:Boolean) {
        val loadAllGiftParam = LoadAllGiftParam()
        loadAllGiftParam.uid = AuthModelHolder.getUid()
        loadAllGiftParam.sid = sid
        // ssid is given the same value as sid.
        loadAllGiftParam.ssid = loadAllGiftParam.sid
        loadAllGiftParam.recvUid = anchorUid
        loadAllGiftParam.channelId = giftChannelId
        KLog.i(TAG, "loadAllGift params:" + loadAllGiftParam)
        // If any service in this chain is null, the request is skipped and neither callback runs.
        Axis.getService(IRevenueService::class.java)?.middleRevenue?.giftService?.loadAllGift(loadAllGiftParam,
            object : IGiftRequestCallback<LoadAllGiftResult> {
                override fun onSuccess(loadAllGiftResult: LoadAllGiftResult?) {
                    KLog.i(TAG, "loadAllGift success,result:" + loadAllGiftResult?.giftList?.size)
                    // Reads the first gift's desc only when the list is non-empty, which avoids an
                    // index error on an empty list.
                    if (loadAllGiftResult != null && loadAllGiftResult.giftList != null
                        && loadAllGiftResult.giftList.size > 0
                    ) {
                        var ip = loadAllGiftResult.giftList[0].desc.toString()
                        KLog.i(TAG, ip)
                    }
                    // Even a null result is published, so observers must handle null.
                    loadGiftResult.value = loadAllGiftResult
                }

                override fun onFail(code: Int, failReason: String?) {
                    KLog.i(TAG, "loadAllGift fail,code:$code,failReason:$failReason")
                    // Reports the failure code as a string; loadGiftResult keeps its previous
                    // value.
                    Axis.getService(IReportCode::class.java)?.reportCount(
                        ReportCodeURI.GIFT_LOAD,
                        code.toString())
                }
            }, forceUpdate)
    }

    /**
     * 请求背包礼物
     */
    fun loadBaggageGift(){
        val loadPackageGiftParam = LoadPackageGiftParam()
        loadPackageGiftParam.uid = AuthModelHolder.getUid()
        loadPackageGiftParam.sid = sid
        // As in loadAllGift, ssid mirrors sid; no recipient uid is sent for backpack gifts.
        loadPackageGiftParam.ssid = loadPackageGiftParam.sid
        loadPackageGiftParam.channelId = giftChannelId
        Axis.getService(IRevenueService::class.java)?.middleRevenue?.giftService?.loadPackageGift(loadPackageGiftParam,
            object : IGiftRequestCallback<LoadPackageGiftResult> {
                override fun onSuccess(loadPresentResult: LoadPackageGiftResult?) {
                    KLog.i(TAG, "loadBaggageGift success,result:" + loadPresentResult?.packageGiftList?.size)
                    // Published as is, including null.
                    loadPackageResult.value = loadPresentResult
                }

                override fun onFail(code: Int, failReason: String?) {
                    KLog.i(TAG, "loadBaggageGift fail,code:$code,failReason:$failReason")
                    Axis.getService(IReportCode::class.java)?.reportCount(
                        ReportCodeURI.BAGGAGE_GIFT_LOAD,
                        code.toString())
                    // Besides the code-level report, records a matrix count with value 0 under the
                    // package gift count name.
                    Axis.getService(IReportCode::class.java)?.reportMatrixCount(
                        ReportCodeURI.REPORT_COUNT.uri,
                        ReportCountName.PACKAGE_GIFT.countName,
                        0
                    )
                }
            })
    }

    /**
     * 获取锁定礼物列表
     */
    fun loadLockGift(uid: Long) {
        // Passes 0L, the given uid and 2032; the result arrives only through the callback below.
        Axis.getService(IGiftUIService::class.java)?.getGiftList(0L, uid,
            2032, object : IDataCallback<List<GiftInfo>> {
                override fun onDataLoaded(data: List<GiftInfo>) {
                    KLog.d(TAG, "loadLockGift() result = ${data.toTypedArray().contentToString()}")

                    // Copies into a fresh list, so observers get a list instance separate from the
                    // one handed to the callback.
                    val tempList = mutableListOf<GiftInfo>()
                    tempList.addAll(data)
                    lockGiftList.value = tempList
                }

                override fun onDataNotAvailable(errorCode: Int, desc: String) {
                    // Only logged; lockGiftList keeps its previous value.
                    KLog.w(TAG, "loadLockGift() errorCode = $errorCode,desc = $desc")
                }
            })
    }

    companion object {
        private const val TAG = "GiftBarViewModel"
    }
}
