/*
 * Feeds a queryGiftToastForNewUser answer into QueryGiftToastCallback by hand, then asks
 * IUserService to show the new-user gift dialog on a bare host. The callback has to run before the
 * dialog is shown, since that answer is all the card's content comes from here. The card must show
 * the answer's title and set its diamond count in the DIN typeface held by FontCache. Tapping its
 * button must send velsanorUser/releaseGiftForNewUser, leave UserRepository.toastInfo null, and
 * remove the card from the fragment manager.
 */
package com.dorvarex.velsanor.personal.dialog

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.util.BasicConfig
import com.dorvarex.velsanor.profile.api.IUserService
import com.dorvarex.velsanor.repository.QueryGiftToastCallback
import com.dorvarex.velsanor.repository.UserRepository
import com.velsanor.proto.nano.FindYouUserPromote
import com.yy.platform.baseservice.YYServiceCore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import com.dorvarex.velsanor.framework.util.FontCache
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tv.athena.auth.api.AuthAccount
import tv.athena.auth.api.AuthModelHolder
import tv.athena.auth.impl.AuthModelImpl
import tv.athena.core.axis.Axis
import tv.athena.service.api.ISvcService
import tv.athena.service.api.NanoMessageResult
import tv.athena.util.RuntimeInfo
import java.time.Duration

/**
 * M12: the new-user gift the server announces shows as the diamond card; taking it asks the server
 * to release the gift and the card closes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NewUserGiftDiamondDialogTest {

    @After
    fun signOut() {
        // Resets the account to uid 0, so the uid 45 set below does not stay current after this
        // test.
        AuthModelImpl.updateCurrentAccount(AuthAccount.AuthAccountBuilder().setUid(0L).build())
    }

    @Test
    fun announcedGiftShowsAndIsReleased() {
        val app = RuntimeEnvironment.getApplication()
        RuntimeInfo.init(app)
        BasicConfig.setAppContext(app)
        Axis.getService(ISvcService::class.java)!!.config().setAppId(1L).apply()
        // The account is set and the auth model installed before the answer is handled and the
        // card shown, so both run for a signed-in user.
        AuthModelImpl.updateCurrentAccount(AuthAccount.AuthAccountBuilder().setUid(45L).build())
        AuthModelHolder.setAuthModel(AuthModelImpl)
        // The server's answer to queryGiftToastForNewUser, as the app receives it.
        val answer = FindYouUserPromote.QueryGiftToastResp().apply {
            toastInfo = FindYouUserPromote.ToastInfo().apply {
                giftNum = 100; title = "Welcome gift"; toastContent = "100 diamonds"; buttonToast = "Take it"
            }
        }
        // The result is built by hand with the velsanorUser service and queryGiftToastForNewUser
        // method names and passed straight to onMessageSuccess, so no query is sent for it.
        QueryGiftToastCallback().onMessageSuccess(
            NanoMessageResult("", 200, "", "velsanorUser", "queryGiftToastForNewUser", answer, emptyMap()))

        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        Axis.getService(IUserService::class.java)!!.showNewUserGiftDialog(host, 0L)
        // idleFor advances the clock by two seconds, so delayed work before the card appears also
        // runs, not only tasks already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val card = host.supportFragmentManager.fragments.filterIsInstance<NewUserGiftDiamondDialog>().single()
        assertEquals("Welcome gift", card.requireView().findViewById<TextView>(R.id.tv_title).text.toString())
        // The diamond count is set in the app's DIN font, from its assets.
        val din = FontCache.getTypeface("DINCond-Black.otf")
        // The font has to load from assets, or the identity check below would compare against
        // null.
        assertNotNull(din)
        // assertSame rather than assertEquals: the view must hold the very Typeface object cached
        // under that name.
        assertSame(din, card.requireView().findViewById<TextView>(R.id.tv_diamond).typeface)

        card.requireView().findViewById<TextView>(R.id.tv_button).performClick()
        // One more second of clock time lets the release request and the card's dismissal run
        // before checking.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(YYServiceCore.getInstance().requests.contains("velsanorUser/releaseGiftForNewUser"))
        assertNull(UserRepository.toastInfo)
        // none rather than single: the card must be gone from the fragment manager, not merely
        // hidden.
        assertTrue(host.supportFragmentManager.fragments.none { it is NewUserGiftDiamondDialog })
    }
}
