/*
 * Covers two parts of the room-component plumbing under Robolectric. The first test signs in as
 * uid 42 and opens a live room. It sends a serialized PunishNoticeResp for that uid through
 * SlyRegistry, on the velsanorRcs service's punishNotice channel. After the main looper runs, the
 * latest toast must be the cancelled-live text. The second test adds a minimal component host
 * fragment to a plain activity. It checks that the fragment's startActivityForResult starts the
 * activity it is given.
 */
package com.dorvarex.velsanor.permission

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.blinddate.ChatParams
import com.dorvarex.velsanor.blinddate.ChatType
import com.dorvarex.velsanor.blinddate.VideoChatFrom
import com.dorvarex.velsanor.core.IBaseApi
import com.dorvarex.velsanor.framework.util.BasicConfig
import com.dorvarex.velsanor.httpAsAtLaunch
import com.dorvarex.velsanor.lifecyclecomponent.LifecycleBaseFragment
import com.dorvarex.velsanor.lifecyclecomponent.contracts.IComponentContextProxy
import com.duowan.voice.room.LiveRoomActivity
import com.google.protobuf.nano.MessageNano
import com.velsanor.proto.nano.VelsanorRcs
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import tv.athena.auth.api.AuthAccount
import tv.athena.auth.api.AuthModelHolder
import tv.athena.auth.impl.AuthModelImpl
import tv.athena.core.sly.SlyRegistry
import tv.athena.service.api.event.ServiceUnicastEvent
import tv.athena.util.RuntimeInfo

/**
 * L40: in a room, the moderation api tells the user when the service cancels their live (punish
 * notice of type 9).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PermissionImplTest {

    @Before
    fun signedIn() {
        val app = RuntimeEnvironment.getApplication()
        RuntimeInfo.init(app)
        httpAsAtLaunch()
        // Lets RuntimeInfo's activity tracker receive the lifecycle callbacks of the room opened
        // in the test.
        app.registerActivityLifecycleCallbacks(RuntimeInfo.activityTracker)
        BasicConfig.setAppContext(app)
        AuthModelImpl.updateCurrentAccount(AuthAccount.AuthAccountBuilder().setUid(42L).build())
        AuthModelHolder.setAuthModel(AuthModelImpl)
    }

    /** The account is process-wide: later tests start signed out. */
    @After
    fun signedOut() {
        AuthModelImpl.updateCurrentAccount(AuthAccount.AuthAccountBuilder().build())
    }

    @Test
    fun aCancelledLiveNoticeIsShownInTheRoom() {
        val params = ChatParams(true, 0L, 1234L, false, VideoChatFrom.INVITE_FROM_IM, ChatType.LIVE_ROOM_5)
        val intent = Intent(RuntimeEnvironment.getApplication(), LiveRoomActivity::class.java)
            .putExtra("vc_params", params)
        // The room is created and the looper idled before the notice goes out. The test expects
        // the room's listener to be in place when the notice arrives.
        Robolectric.buildActivity(LiveRoomActivity::class.java, intent).setup()
        shadowOf(Looper.getMainLooper()).idle()

        // Only uid and type are set. The event is addressed to uid 42, the same uid the setup
        // signed in.
        val notice = VelsanorRcs.PunishNoticeResp().apply { uid = 42L; type = 9 }
        SlyRegistry.send(ServiceUnicastEvent(42L, "velsanorRcs", "punishNotice", MessageNano.toByteArray(notice)))
        shadowOf(Looper.getMainLooper()).idle()

        // The toast is compared with the string resource rather than a literal, so the assertion
        // follows the app's text.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.if_text_cunstomer_cancel_live), ShadowToast.getTextOfLatestToast())
    }

    /** A fragment that hosts room components starts the page a component asks it for. */
    @Test
    fun componentHostFragmentStartsTheAskedPage() {
        val act = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val host = HostFragment()
        // commitNow adds the fragment at once, so it is attached to the activity before
        // startActivityForResult is called on it.
        act.supportFragmentManager.beginTransaction().add(host, "host").commitNow()
        host.startActivityForResult(Intent(act, LiveRoomActivity::class.java))
        // The started intent is read from the activity's shadow. The ?. calls make a missing
        // intent fail the assert instead of throwing.
        assertEquals(LiveRoomActivity::class.java.name, shadowOf(act).nextStartedActivity?.component?.className)
    }

    /** The least fragment that hosts room components. */
    class HostFragment : LifecycleBaseFragment<IComponentContextProxy>() {
        override val layoutId = android.R.layout.simple_list_item_1
        /**
         * Returning this compiles only because the fragment is itself an IComponentContextProxy
         * through its base class.
         */
        override fun getContextProxy(): IComponentContextProxy = this
        /**
         * No room APIs are offered: every lookup gets null, which is enough for a host that only
         * starts a page.
         */
        override fun <T : IBaseApi> getRoomApi(clazz: Class<T>): T? = null
    }
}
