package com.platform.riskcontrol.sdk.core.ui

import android.content.Intent
import android.os.Bundle
import android.os.ResultReceiver
import android.webkit.WebView
import com.aivacom.tcduiai.R
import com.platform.riskcontrol.sdk.core.RiskConfig
import com.platform.riskcontrol.sdk.core.RiskImpl
import com.platform.riskcontrol.sdk.core.common.config.RiskConfigValues.BridgeKeys
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.CopyOnWriteArrayList

/** The web challenge page: what its caller is told when it closes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class H5ActivityTest {

    /** A page closed by the user after its heartbeats began is reported once, as cancelled, and not later as crashed. */
    @Test
    fun aClosedPageIsNotReportedAsCrashedWhenItsHeartbeatsStop() {
        val app = RuntimeEnvironment.getApplication()
        (RiskImpl.getInstance() as RiskImpl).config = RiskConfig.Builder.newBuilder().setContext(app).build()
        val codes = CopyOnWriteArrayList<Int>()
        val receiver = object : ResultReceiver(null) {
            override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                codes.add(resultData!!.getInt(BridgeKeys.responseCodeParam))
            }
        }
        val intent = Intent(app, H5Activity::class.java)
            .putExtra(BridgeKeys.resultReceiverParam, receiver)
            .putExtra(BridgeKeys.functionParam, "https://example.com/challenge")
        val controller = Robolectric.buildActivity(H5Activity::class.java, intent).setup()
        val bridge = shadowOf(controller.get().findViewById<WebView>(R.id.webview_verify)).getJavascriptInterface("jsi")
        bridge.javaClass.getMethod("onJsHeartBeatCalled", Int::class.javaPrimitiveType).invoke(bridge, 50)
        controller.pause().stop().destroy()

        // The last heartbeat is 3 s old after 3 s; three checks 50 ms apart would then report a crash.
        val until = System.currentTimeMillis() + 4000
        while (codes.size < 2 && System.currentTimeMillis() < until) Thread.sleep(50)
        assertEquals(listOf(-2), codes.toList())
    }
}
