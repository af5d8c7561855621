/*
 * Implements the revenue service. It caches one IRevenue per app id, shares a single pay service
 * and gift service behind one IMiddleRevenue object, and forwards room broadcast subscriptions to
 * ServiceFacade. initRevenue logs and stores the config, while getRevenue creates instances lazily
 * on first request. The pay service is built with this object, so its charges come back through
 * getRevenue.
 */
package tv.athena.revenue.impl

import com.yy.mobile.framework.revenuesdk.IRevenue
import com.yy.mobile.framework.revenuesdk.Revenue
import com.yy.mobile.framework.revenuesdk.gift.GiftServiceStandIn
import com.yy.mobile.framework.revenuesdk.gift.IGiftService
import tv.athena.klog.api.KLog
import tv.athena.revenue.api.IMiddleRevenue
import tv.athena.revenue.api.IRevenueService
import tv.athena.revenue.api.RevenueConfig
import tv.athena.revenue.api.pay.IMiddlePayService
import tv.athena.service.api.GroupType
import tv.athena.service.api.ISubscribeGroupTypeCallback
import tv.athena.service.api.ServiceFacade
import tv.athena.service.api.ServiceFailResult

/**
 * The revenue service: one revenue instance per app id, and the middle revenue whose pay service
 * charges through the app id's app pay service and whose gift service is the SDK's. Gift
 * broadcasts of a room are subscribed through the service channel.
 */
class RevenueService : IRevenueService {
    private var config: RevenueConfig? = null
    /**
     * Read and written only inside getRevenue, under a lock on the map itself.
     */
    private val revenues = HashMap<Int, IRevenue>()
    private val giftService = GiftServiceStandIn()
    /**
     * Created with this service so the pay service can look up revenue instances through
     * getRevenue.
     */
    private val middlePayService = MiddlePayService(this)

    private val middleRevenue = object : IMiddleRevenue {
        override fun getMiddlePayService(): IMiddlePayService = this@RevenueService.middlePayService

        override fun getGiftService(): IGiftService = this@RevenueService.giftService
    }

    override fun initRevenue(config: RevenueConfig?) {
        KLog.i(TAG, "initRevenue $config")
        this.config = config
    }

    override fun getRevenue(appId: Int): IRevenue = synchronized(revenues) {
        // The first call for an app id creates Revenue(appId) and caches it. Later calls return
        // the same instance; for example, two calls with id 10 get one object.
        revenues.getOrPut(appId) { Revenue(appId) }
    }

    override fun getMiddleRevenue(): IMiddleRevenue = middleRevenue

    override fun subscribeBroadcast(groupType: Long, sid: Long) {
        // Wraps the single (groupType, sid) pair in a one-element list, the form ServiceFacade
        // takes.
        ServiceFacade.subscribeBroadcast(arrayListOf(GroupType(groupType, sid)), subscribeCallback("subscribe"))
    }

    override fun unSubscribeBroadcast(groupType: Long, sid: Long) {
        ServiceFacade.unsubscribeBroadcast(arrayListOf(GroupType(groupType, sid)), subscribeCallback("unsubscribe"))
    }

    /**
     * Builds a new callback per call that only logs the outcome, prefixed with what, so the caller
     * is not told of success or failure.
     */
    private fun subscribeCallback(what: String) = object : ISubscribeGroupTypeCallback {
        override fun onSuccess(context: String, resultCode: Int) {
            KLog.i(TAG, "$what broadcast success, resultCode=$resultCode")
        }

        override fun onFail(failResult: ServiceFailResult, ex: Exception?) {
            KLog.i(TAG, "$what broadcast fail, ${failResult.description}")
        }
    }

    companion object {
        private const val TAG = "RevenueService"
    }
}
