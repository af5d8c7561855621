package tv.athena.core

import android.app.Application
import android.os.Looper
import android.os.Message
import java.lang.ref.WeakReference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tv.athena.core.axis.Axis
import tv.athena.core.axis.AxisProvider
import tv.athena.core.sly.SlyBridge
import tv.athena.core.sly.SlyBus
import tv.athena.core.sly.SlyMessage
import tv.athena.annotation.MessageBinding
import tv.athena.klog.api.KLog
import tv.athena.util.RuntimeInfo
import tv.athena.util.pref.PrefManager
import org.robolectric.RuntimeEnvironment
import android.util.Log
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowLog
import tv.athena.klog.api.ILogService
import tv.athena.klog.api.LogService

interface ITestCounterService {
    fun count(): Int
}

class TestCounterService : ITestCounterService {
    override fun count(): Int = built
    companion object { var built = 0 }
    init { built++ }
}

class `ITestCounterService$$AxisBinder` : AxisProvider<ITestCounterService> {
    override fun buildAxisPoint(clazz: Class<ITestCounterService>): ITestCounterService = TestCounterService()
}

data class PingEvent(val text: String) : SlyMessage
data class OtherEvent(val n: Int) : SlyMessage

class PingReceiver {
    val received = ArrayList<String>()
    fun onPing(event: PingEvent) { received.add(event.text) }
}

class `PingReceiver$$SlyBinder`(target: PingReceiver, private val messageDispatcher: SlyBridge) : SlyBridge.IMessageHandler {
    private val target = WeakReference(target)

    override fun messages(): ArrayList<SlyBridge.MessageOption> =
        arrayListOf(SlyBridge.MessageOption(PingEvent::class.java, true, false, 0L))

    override fun handlerMessage(msg: Message) {
        val receiver = target.get() ?: return
        if (msg.obj is PingEvent) receiver.onPing(msg.obj as PingEvent)
    }
}

class AnnotatedReceiver {
    val received = ArrayList<Int>()
    @Volatile var thread: Thread? = null
    val latch = CountDownLatch(1)

    @MessageBinding
    fun onOther(event: OtherEvent) { received.add(event.n) }

    @MessageBinding(scheduler = 1)
    fun onPingInBackground(event: PingEvent) {
        thread = Thread.currentThread()
        latch.countDown()
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, sdk = [34])
class PlatformLayerTest {

    @Test
    fun serviceIsBuiltThroughItsBinderOncePerInterface() {
        val first = Axis.getService(ITestCounterService::class.java)
        assertNotNull(first)
        assertSame(first, Axis.get(ITestCounterService::class.java))
        assertSame(first, Axis.service<ITestCounterService>())
        assertEquals(1, TestCounterService.built)

        val log = Axis.getService(ILogService::class.java)
        assertSame(LogService.instance, log)
    }

    @Test
    fun eventReachesRegisteredHandlerAndNotAfterUnregister() {
        val receiver = PingReceiver()
        SlyBus.register(receiver)
        SlyBus.post(PingEvent("one"))
        SlyBus.post(OtherEvent(2))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("one"), receiver.received)

        SlyBus.unregister(receiver)
        SlyBus.post(PingEvent("two"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("one"), receiver.received)
    }

    @Test
    fun messageBindingMethodsWithoutBinderAreBoundAndBackgroundOnesRunOffMain() {
        val receiver = AnnotatedReceiver()
        SlyBus.register(receiver)
        SlyBus.post(OtherEvent(7))
        SlyBus.post(PingEvent("bg"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(7), receiver.received)
        assertTrue(receiver.latch.await(5, TimeUnit.SECONDS))
        assertTrue(receiver.thread !== Looper.getMainLooper().thread)

        SlyBus.unregister(receiver)
        SlyBus.post(OtherEvent(8))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(7), receiver.received)
    }

    @Test
    fun klogWritesAtTheMatchingLevelAndPrefsStore() {
        KLog.i("PlatformTest", "count=%d", 3)
        KLog.e("PlatformTest", "failed", RuntimeException("x"))
        val logs = ShadowLog.getLogsForTag("PlatformTest")
        assertEquals(Log.INFO, logs[0].type)
        assertEquals("count=3", logs[0].msg)
        assertEquals(Log.ERROR, logs[1].type)

        RuntimeInfo.init(RuntimeEnvironment.getApplication())
        PrefManager.getInstance().putLong("k", 42L)
        assertEquals(42L, PrefManager.getPrefs()?.getLong("k", 0L))
    }
}
