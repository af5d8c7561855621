/*
 * Initializes RuntimeInfo and the service app id, then builds a RevenueDataSender for the SERVICE
 * protocol aimed at service turnoverSvc, function turnoverReq. It sends a JSON request body and
 * checks that the service core logged that service and function pair.
 */
package tv.athena.revenue

import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import com.yy.mobile.framework.revenuesdk.baseapi.ProtocolType
import com.yy.platform.baseservice.YYServiceCore
import tv.athena.revenue.hide.RevenueDataSender
import tv.athena.service.api.ISvcService
import tv.athena.util.RuntimeInfo
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tv.athena.core.axis.Axis

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RevenueLayerTest {

    /** R15: a revenue request sent over the service channel goes to the configured service and function. */
    @Test
    fun revenueDataGoesOverTheServiceChannel() {
        RuntimeInfo.init(RuntimeEnvironment.getApplication())
        Axis.getService(ISvcService::class.java)!!.config().setAppId(1L).apply()
        val sender = RevenueDataSender("hdid", "", "CN", "zh", "com.aivacom.tcduiai", "1.0",
            "turnoverSvc", "turnoverReq", "", 0, ProtocolType.SERVICE, null)
        val request = """{"cmd":1021,"appId":58,"version":1,"jsonMsg":"{}","traceid":"t1"}"""
        // The JSON is sent as its UTF-8 bytes; the check below looks only at the route, not at the
        // payload.
        sender.sendData(58, "seq1", null, request.toByteArray())
        // No looper idle comes before this assertion, so the request must be logged while sendData
        // runs.
        assertTrue(YYServiceCore.getInstance().requests.contains("turnoverSvc/turnoverReq"))
    }
}
