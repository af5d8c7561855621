package com.duowan.voice.videochat

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.blinddate.ChatType
import com.dorvarex.velsanor.launchtasks.LaunchExecutor
import com.duowan.voice.videochat.api.IVideoChatService
import com.duowan.voice.videochat.base.DataSourceManager
import com.duowan.voice.videochat.link.dialog.VCEndDialog
import com.google.protobuf.nano.MessageNano
import com.yy.liveplatform.proto.nano.LpfLiveinterconnect
import com.yy.liveplatform.proto.nano.LpfUser
import com.yy.platform.baseservice.YYServiceCore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import tv.athena.auth.api.AuthAccount
import tv.athena.auth.api.AuthModelHolder
import tv.athena.auth.impl.AuthModelImpl
import tv.athena.core.axis.Axis
import tv.athena.service.api.ISvcService

/** The callee's side of a 1:1 call and the call summary shown later. */
@RunWith(RobolectricTestRunner::class)
class VideoChatCalleeTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var host: ActivityController<FragmentActivity>

    @Before
    fun signedInOnAScreen() {
        Axis.getService(ISvcService::class.java)!!.config().setAppId(1L).apply()
        shadowOf(app).grantPermissions("android.permission.RECORD_AUDIO", "android.permission.CAMERA")
        val pool = LaunchExecutor.instance.threadPool
        val until = System.currentTimeMillis() + 5000
        while ((pool.activeCount > 0 || pool.queue.isNotEmpty()) && System.currentTimeMillis() < until) Thread.sleep(20)
        AuthModelHolder.setAuthModel(AuthModelImpl)
        AuthModelHolder.setCurrentAccount(AuthAccount.AuthAccountBuilder().setUid(13912345679L).build())
        DataSourceManager.clearAll()
        host = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        shadowOf(app).clearNextStartedActivities()
    }

    @After
    fun closeScreens() {
        Axis.getService(IVideoChatService::class.java)!!.cancelInviteeTimer()
        Axis.getService(IVideoChatService::class.java)!!.clearInviteInfo()
        DataSourceManager.clearAll()
        host.destroy()
        AuthModelHolder.setCurrentAccount(AuthAccount.AuthAccountBuilder().build())
    }

    /**
     * C3: before the callee answers, the call screen asks whether the invite still stands; the
     * live layer says it does not (the caller hung up), so the screen says so and ends the call.
     */
    @Test
    fun calleeScreenEndsAnInviteThatNoLongerStands() {
        val invite = LpfLiveinterconnect.InviteLiveInterconnectUnicast().apply {
            liveBzType = ChatType.AUDIO.value
            businessType = ChatType.AUDIO.value
            timeoutSeconds = 30
            inviteUserInfo = LpfLiveinterconnect.LiveInterconnectInfo().apply {
                sid = 89L
                user = LpfUser.UserInfo().apply { uid = 1004L }
            }
        }
        YYServiceCore.getInstance().unicastListeners.forEach {
            it.onUnicast(AuthModelHolder.getUid(), "lpfMedia", "inviteLiveInterconnectUnicast", "", MessageNano.toByteArray(invite))
        }
        shadowOf(Looper.getMainLooper()).idle()
        val toCallee: Intent = shadowOf(app).nextStartedActivity
        val callee = Robolectric.buildActivity(VideoChatActivity::class.java, toCallee).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(app.getString(R.string.invite_has_hung_up), ShadowToast.getTextOfLatestToast())
        assertTrue(callee.isFinishing)
        assertFalse(Axis.getService(IVideoChatService::class.java)!!.isIn1v1Function())
    }

    /** C12: the call summary shown on the screen on top asks the server for that call's data. */
    @Test
    fun callSummaryShowsOnTheTopScreen() {
        Axis.getService(IVideoChatService::class.java)!!.showVCEndDialog(66L, ChatType.VIDEO.value, 1005L)
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = host.get().supportFragmentManager.fragments.filterIsInstance<VCEndDialog>().single()
        assertTrue(YYServiceCore.getInstance().requests.contains("lpfExtbzPayphone/getLiveData"))
        // The stand-in's empty answer: a call of no length.
        assertEquals("00:00", dialog.requireView().findViewById<TextView>(R.id.tv_duration).text.toString())
    }
}
