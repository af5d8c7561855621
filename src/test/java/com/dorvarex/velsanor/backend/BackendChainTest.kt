/*
 * The backend chain is driven from both ends. One test sends a request through ProtocolService and
 * reads the parsed answer from its callback. The other pushes a unicast into every listener
 * YYServiceCore holds and reads it back from a handler registered on SlyBus. Before each test, the
 * service config gets app id 1 and is applied. Results arrive through the main looper, so each
 * test idles it before asserting.
 */
package com.dorvarex.velsanor.backend

import android.os.Looper
import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.service.request.ProtocolService
import com.dorvarex.velsanor.service.request.SvcRequest
import com.yy.platform.baseservice.YYServiceCore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tv.athena.core.axis.Axis
import tv.athena.core.sly.SlyBus
import tv.athena.service.api.NanoMessageResult
import tv.athena.service.api.ServiceFailResult
import tv.athena.service.api.ISvcService
import tv.athena.service.api.event.UnicastMessage

/**
 * P1: a request of the app's code goes ProtocolService -> ServiceFacade -> channel stand-in and its
 * answer comes back parsed; a unicast of the channel reaches a @MessageBinding handler.
 */
@RunWith(RobolectricTestRunner::class)
class BackendChainTest {

    @Before
    fun startChannel() {
        Axis.getService(ISvcService::class.java)!!.config().setAppId(1L).apply()
    }

    @Test
    fun userInfoQueryIsAnsweredThroughTheCallersCallback() {
        var answer: NanoMessageResult<VelsanorUser.GetBaseInfosResp>? = null
        val req = SvcRequest().apply {
            serverName = "velsanorUser"
            functionName = "getBaseInfos"
            reqParam = VelsanorUser.GetBaseInfosReq()
        }
        ProtocolService.sendRequest(req, object : ProtocolService.CallBack<VelsanorUser.GetBaseInfosResp> {
            override fun get() = VelsanorUser.GetBaseInfosResp()

            override fun onMessageSuccess(result: NanoMessageResult<VelsanorUser.GetBaseInfosResp>) {
                answer = result
            }

            override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
                throw AssertionError("failed: $errorCode", ex)
            }
        })
        // Runs the posted main-looper work, where the callback is expected to fire, before answer
        // is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(answer)
        assertEquals(200, answer!!.resultCode)
        assertEquals(0, answer!!.message.code)
        // The request is recorded as server and function joined by a slash, e.g. serverName
        // velsanorUser and functionName getBaseInfos give "velsanorUser/getBaseInfos".
        assertTrue(YYServiceCore.getInstance().requests.contains("velsanorUser/getBaseInfos"))
    }

    @Test
    fun unicastReachesItsHandler() {
        val handler = UnicastHandler()
        SlyBus.register(handler)
        val payload = VelsanorUser.UserInfo().apply { uid = 42L }
        // Calls every unicast listener held by YYServiceCore with the server name, function name
        // and the payload's bytes.
        YYServiceCore.getInstance().unicastListeners.forEach {
            it.onUnicast(1L, "velsanorUser", "userInfoChanged", "", com.google.protobuf.nano.MessageNano.toByteArray(payload))
        }
        shadowOf(Looper.getMainLooper()).idle()
        val got = handler.received
        assertNotNull(got)
        assertEquals("velsanorUser", got!!.serverName)
        assertEquals("userInfoChanged", got.funcName)
        // The handler gets raw bytes; parsing them back yields uid 42, which shows the payload
        // passed unchanged.
        assertEquals(42L, VelsanorUser.UserInfo.parseFrom(got.data).uid)
        // Unregistered at the end, so later posts no longer reach this handler.
        SlyBus.unregister(handler)
    }
}
