/*
 * Tests four settings sub-pages on a shared setup. start prepares RuntimeInfo, its activity
 * tracker, BasicConfig and the service app id. signOut writes uid 0 as the current account after
 * each test. row measures and lays out a settings RecyclerView, so its item views exist before
 * they are clicked. Each test builds one page, taps a row or switch, and checks where the effect
 * lands. That may be a fragment in a container, a started web intent, a saved preference, the
 * vibrator shadow, a request name recorded by YYServiceCore, a toast, or UserRepository state.
 */
package com.dorvarex.velsanor.personal.activity

import android.content.Context
import android.os.Looper
import android.os.Vibrator
import android.view.View
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.commonresource.dialog.CommonDoubleRoundDialog
import com.dorvarex.velsanor.framework.util.BasicConfig
import com.dorvarex.velsanor.notify.MsgNotifyCenter
import com.dorvarex.velsanor.personal.SysPermissionMgrFragment
import com.dorvarex.velsanor.repository.UserRepository
import com.dorvarex.velsanor.webview.JsSupportWebActivity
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import tv.athena.auth.api.AuthAccount
import tv.athena.auth.api.AuthModelHolder
import tv.athena.auth.impl.AuthModelImpl
import tv.athena.core.axis.Axis
import tv.athena.service.api.ISvcService
import tv.athena.util.RuntimeInfo
import tv.athena.util.pref.PrefManager
import java.time.Duration

/** The settings sub-pages: info and permissions, message notifications, recommendation switches. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SettingsPagesTest {

    @Before
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        RuntimeInfo.init(app)
        app.registerActivityLifecycleCallbacks(RuntimeInfo.activityTracker)
        BasicConfig.setAppContext(app)
        Axis.getService(ISvcService::class.java)!!.config().setAppId(1L).apply()
    }

    @After
    fun signOut() {
        // Uid 0 is written as the account, so the uid 44 set by the vibration test does not stay
        // current for later tests.
        AuthModelImpl.updateCurrentAccount(AuthAccount.AuthAccountBuilder().setUid(0L).build())
    }

    private fun row(rows: RecyclerView, position: Int): View {
        // Layout at a fixed 1080 by 1920 binds the view holders; without it
        // findViewHolderForAdapterPosition returns null and the !! throws.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rows.layout(0, 0, 1080, 1920)
        return rows.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** M6: the system-permission row opens its panel in place; the export row opens its web page. */
    @Test
    fun infoPermissionRowsOpenPanelAndWebPage() {
        val page = Robolectric.buildActivity(InfoPermissionActivity::class.java).setup().get()
        val rows = page.findViewById<RecyclerView>(R.id.rv_common_setting)
        // Row 0 shows SysPermissionMgrFragment in fl_message_permission_container rather than
        // starting an activity.
        row(rows, 0).performClick()
        // The fragment transaction commits later, so the looper is idled before findFragmentById.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(page.supportFragmentManager.findFragmentById(R.id.fl_message_permission_container) is SysPermissionMgrFragment)

        row(rows, 1).performClick()
        val web = shadowOf(page).nextStartedActivity
        assertEquals(JsSupportWebActivity::class.java.name, web.component!!.className)
        // Only part of the address is checked: it must contain personalInfo.
        assertTrue(web.getStringExtra("yyweburl")!!.contains("personalInfo"))
    }

    /** M7: turning vibration off is kept and a new message then rings without vibrating. */
    @Test
    fun vibrationOffIsKeptForNewMessages() {
        val page = Robolectric.buildActivity(MsgNotificationActivity::class.java).setup().get()
        val vibrate = page.findViewById<Switch>(R.id.vibrator_switch)
        // The switch starts checked, which agrees with the default true the preference is read
        // with below.
        assertTrue(vibrate.isChecked)
        vibrate.performClick()
        // Read with default true, so the check passes only if false was actually written, not if
        // the key was left unset.
        assertFalse(PrefManager.getInstance()!!.getBoolean("pref_vibrator_switch_checked", true))

        // A uid is set and the auth model installed before notifyUser2, so the notification runs
        // for a signed-in account.
        AuthModelImpl.updateCurrentAccount(AuthAccount.AuthAccountBuilder().setUid(44L).build())
        AuthModelHolder.setAuthModel(AuthModelImpl)
        MsgNotifyCenter.notifyUser2()
        val vibrator = page.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // Read straight after notifyUser2 with no idling, so it covers what that call does
        // synchronously.
        assertFalse(shadowOf(vibrator).isVibrating)
    }

    /** M10: turning personal recommendation off asks first; confirming saves it on the server. */
    @Test
    fun recommendationOffIsConfirmedThenSaved() {
        val page = Robolectric.buildActivity(PersonalCommonSettingActivity::class.java).setup().get()
        val rows = page.findViewById<RecyclerView>(R.id.rv_common_setting)
        // Two rows: position 0 is the auto hello switch and position 1 the personal recommendation
        // switch, as the tests below use them.
        assertEquals(2, rows.adapter!!.itemCount)
        // The click goes to the row's ll_setting_switch view, not the whole item view.
        row(rows, 1).findViewById<View>(R.id.ll_setting_switch).performClick()
        // The dialog's buttons ignore taps within 1.5 s of the device clock's start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        // single() throws on none or on more than one, so exactly one confirmation dialog must be
        // up.
        val ask = page.supportFragmentManager.fragments.filterIsInstance<CommonDoubleRoundDialog>().single()
        ask.requireView().findViewById<TextView>(R.id.tv_confirm).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Only the request name is checked; no server answer is asserted.
        assertTrue(YYServiceCore.getInstance().requests.contains("velsanorUser/savePersonalizedRecommend"))
    }

    /** M2: turning auto hello off asks first; the dialog is up again after a recreation (a rotation). */
    @Test
    fun autoHelloOffDialogSurvivesRecreation() {
        // Auto hello starts on, so the tap below turns it off, and that asks first.
        UserRepository.autoSayHiEnabled = true
        val controller = Robolectric.buildActivity(PersonalCommonSettingActivity::class.java).setup()
        val rows = controller.get().findViewById<RecyclerView>(R.id.rv_common_setting)
        row(rows, 0).findViewById<View>(R.id.ll_setting_switch).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // recreate destroys and rebuilds the activity; the dialog is then looked up on the new
        // instance's fragment manager, without the test showing it again.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val ask = controller.get().supportFragmentManager.fragments.filterIsInstance<CommonDoubleRoundDialog>().single()
        assertTrue(ask.isShowing)
    }

    /** M2: turning auto hello (the matchmaker row) on is saved at once, and the switch reads it back. */
    @Test
    fun autoHelloOnIsSaved() {
        // As a login answer with autoSayHiStatus 0 leaves it.
        UserRepository.autoSayHiEnabled = false
        val page = Robolectric.buildActivity(PersonalCommonSettingActivity::class.java).setup().get()
        val rows = page.findViewById<RecyclerView>(R.id.rv_common_setting)
        row(rows, 0).findViewById<View>(R.id.ll_setting_switch).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // One tap has three effects here: the saveAutoSayHi request, the open_auto_say_hi toast,
        // and UserRepository reporting the matchmaker open.
        assertTrue(YYServiceCore.getInstance().requests.contains("velsanorUser/saveAutoSayHi"))
        assertEquals(page.getString(R.string.open_auto_say_hi), ShadowToast.getTextOfLatestToast())
        assertTrue(UserRepository.isMatchmakerOpen())
    }
}
