package com.dorvarex.velsanor.orderreview

import android.os.Looper
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.framework.util.BasicConfig
import com.google.protobuf.nano.MessageNano
import com.velsanor.proto.nano.VelsanorRcs
import com.yy.platform.baseservice.YYServiceCore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tv.athena.auth.api.AuthAccount
import tv.athena.auth.api.AuthModelHolder
import tv.athena.auth.impl.AuthModelImpl
import tv.athena.core.axis.Axis
import tv.athena.core.sly.SlyRegistry
import tv.athena.service.api.ISvcService
import tv.athena.service.api.event.ServiceUnicastEvent
import tv.athena.util.RuntimeInfo

/**
 * H38: moderation asks velsanorRcs whether words are illegal (the stand-in's empty answer: they
 * are not) and for the video ban status, whose answer reaches the caller; blank words ask nothing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OrderPunishTest {

    /** Requests sent since this test began (the channel stand-in keeps all of this JVM's). */
    private val start = YYServiceCore.getInstance().requests.size
    private fun sent() = YYServiceCore.getInstance().requests.drop(start)

    @Before
    fun signedIn() {
        val app = RuntimeEnvironment.getApplication()
        RuntimeInfo.init(app)
        BasicConfig.setAppContext(app)
        AuthModelImpl.updateCurrentAccount(AuthAccount.AuthAccountBuilder().setUid(42L).build())
        AuthModelHolder.setAuthModel(AuthModelImpl)
        Axis.getService(ISvcService::class.java)!!.config().setAppId(1L).apply()
    }

    @After
    fun signOut() {
        AuthModelImpl.updateCurrentAccount(AuthAccount.AuthAccountBuilder().setUid(0L).build())
    }

    private class Answer<T> : IDataCallback<T> {
        var value: T? = null
        override fun onDataLoaded(result: T) {
            value = result
        }

        override fun onDataNotAvailable(errorCode: Int, desc: String) {
            throw AssertionError("failed: $errorCode $desc")
        }
    }

    @Test
    fun wordsCheckAndVideoBanStatusAskVelsanorRcs() {
        val punish = Axis.getService(IOrderPunish::class.java)!!
        punish.checkSensitive("", Answer())
        assertEquals(emptyList<String>(), sent())

        val illegal = Answer<Boolean>()
        punish.checkSensitive("hello", illegal)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(sent().contains("velsanorRcs/queryIllegalWords"))
        assertEquals(false, illegal.value)

        val ban = Answer<VelsanorRcs.QueryBannedStatusResp>()
        punish.queryVideoBannedStatus(ban)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(sent().contains("velsanorRcs/queryBannedStatus"))
        assertNotNull(ban.value)
    }

    /** A pushed level-2 video ban tells a caller about to call how many hours it lasts. */
    @Test
    fun aPushedVideoBanNamesItsHours() {
        // A service of its own: rooms that earlier tests left open observe the shared one and take its notice.
        val punish = OrderPunishImpl()
        val notice = VelsanorRcs.PunishNoticeResp().apply { uid = 42L; type = 8; level = 2; punishTime = 3 }
        SlyRegistry.send(ServiceUnicastEvent(42L, "velsanorRcs", "punishNotice", MessageNano.toByteArray(notice)))
        shadowOf(Looper.getMainLooper()).idle()

        var shown = ""
        punish.queryAVBannedStatus { _, content, _, _ -> shown = content }
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.order_punish_impl_text_4, "3"), shown)
        SlyRegistry.unregister(punish)
    }
}
