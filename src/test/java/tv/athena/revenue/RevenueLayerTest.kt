package tv.athena.revenue

import android.app.Activity
import com.yy.mobile.framework.revenuesdk.baseapi.IResult
import com.yy.mobile.framework.revenuesdk.baseapi.PayCallBackBean
import com.yy.mobile.framework.revenuesdk.baseapi.PurchaseStatus
import com.yy.mobile.framework.revenuesdk.gift.GiftServiceStandIn
import com.yy.mobile.framework.revenuesdk.gift.IGiftRequestCallback
import com.yy.mobile.framework.revenuesdk.gift.callbackresult.SendGiftResult
import com.yy.mobile.framework.revenuesdk.gift.requestparam.SendGiftParam
import com.yy.mobile.framework.revenuesdk.payapi.AppPayServiceStandIn
import com.yy.mobile.framework.revenuesdk.payapi.IPayCallback
import com.yy.mobile.framework.revenuesdk.payapi.PayType
import com.yy.mobile.framework.revenuesdk.payapi.bean.ProductInfo
import com.yy.mobile.framework.revenuesdk.payapi.callbackresult.ProductListResult
import com.yy.mobile.framework.revenuesdk.payapi.request.QueryCurrencyReqParams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import com.yy.mobile.framework.revenuesdk.baseapi.ProtocolType
import com.yy.platform.baseservice.YYServiceCore
import tv.athena.revenue.hide.RevenueDataSender
import tv.athena.service.api.ISvcService
import tv.athena.util.RuntimeInfo
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tv.athena.core.axis.Axis
import tv.athena.revenue.api.IRevenueService
import tv.athena.revenue.api.pay.data.PayRequestBuilder

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RevenueLayerTest {

    private val revenue get() = Axis.getService(IRevenueService::class.java)!!

    private class RecordingPayCallback : IPayCallback<String> {
        val statuses = ArrayList<PurchaseStatus>()
        var failCode: Int? = null
        var success: String? = null
        override fun onPayStart() {}
        override fun onPayStatus(status: PurchaseStatus, payCallBackBean: PayCallBackBean?) { statuses.add(status) }
        override fun onSuccess(result: String?, payCallBackBean: PayCallBackBean?) { success = result }
        override fun onFail(code: Int, failReason: String?, payCallBackBean: PayCallBackBean?) { failCode = code }
    }

    private fun pay(callback: RecordingPayCallback) {
        val request = PayRequestBuilder()
        request.activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        request.appId = 58
        request.payType = PayType.WECHAT_PAY
        request.productInfo = ProductInfo().apply { productId = "p1"; srcAmount = 6.0 }
        request.callback = callback
        revenue.getMiddleRevenue().getMiddlePayService().payWithProductInfo(request)
    }

    @Test
    fun payComesBackUnpaidThroughTheFailurePath() {
        val callback = RecordingPayCallback()
        pay(callback)
        assertNotNull(callback.failCode)
        assertEquals(null, callback.success)
        assertTrue(callback.statuses.contains(PurchaseStatus.PAY_FAIL))
    }

    @Test
    fun aGiftSendReachesTheRevenueLayer() {
        val param = SendGiftParam().apply { propsId = 20; count = 3; recveruid = 42L }
        var answered = false
        val giftService = revenue.getMiddleRevenue().getGiftService()
        giftService.sendGiftToUser(param, object : IGiftRequestCallback<SendGiftResult> {
            override fun onSuccess(result: SendGiftResult?) { answered = true }
        })
        assertTrue(answered)
        val sent = (giftService as GiftServiceStandIn).lastRequest as SendGiftParam
        assertEquals(20, sent.propsId)
        assertEquals(3, sent.count)
        assertEquals(42L, sent.recveruid)
    }

    /** R15: a revenue request sent over the service channel goes to the configured service and function. */
    @Test
    fun revenueDataGoesOverTheServiceChannel() {
        RuntimeInfo.init(RuntimeEnvironment.getApplication())
        Axis.getService(ISvcService::class.java)!!.config().setAppId(1L).apply()
        val sender = RevenueDataSender("hdid", "", "CN", "zh", "com.aivacom.tcduiai", "1.0",
            "turnoverSvc", "turnoverReq", "", 0, ProtocolType.SERVICE, null)
        val request = """{"cmd":1021,"appId":58,"version":1,"jsonMsg":"{}","traceid":"t1"}"""
        sender.sendData(58, "seq1", null, request.toByteArray())
        assertTrue(YYServiceCore.getInstance().requests.contains("turnoverSvc/turnoverReq"))
    }
}
