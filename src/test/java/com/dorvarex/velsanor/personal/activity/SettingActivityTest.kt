/*
 * Follows the Me tab's path into settings from a bare FragmentActivity.
 * IPersonalService.gotoSetting starts the settings page, and the intent it starts is then used to
 * build SettingActivity itself. On that page, the About row must start AboutActivity. The log-out
 * text must put up a CommonDialog titled with the logout confirmation string. RuntimeInfo, its
 * activity tracker and BasicConfig are set up first, on the Robolectric application.
 */
package com.dorvarex.velsanor.personal.activity

import android.os.Looper
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.commonresource.dialog.CommonDialog
import com.dorvarex.velsanor.framework.util.BasicConfig
import com.dorvarex.velsanor.personal.api.IPersonalService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tv.athena.core.axis.Axis
import tv.athena.util.RuntimeInfo

/**
 * M3: the Me tab's settings entry (IPersonalService.gotoSetting) opens the settings page; its About
 * row opens the about page, and log out asks for confirmation first.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SettingActivityTest {

    @Test
    fun settingsOpensAboutAndConfirmsLogout() {
        val app = RuntimeEnvironment.getApplication()
        RuntimeInfo.init(app)
        app.registerActivityLifecycleCallbacks(RuntimeInfo.activityTracker)
        BasicConfig.setAppContext(app)
        val me = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        Axis.getService(IPersonalService::class.java)!!.gotoSetting(me)
        // nextStartedActivity removes the intent it returns, so this is the start made by
        // gotoSetting.
        val toSettings = shadowOf(me).nextStartedActivity
        assertEquals(SettingActivity::class.java.name, toSettings.component!!.className)

        // Building from the captured intent hands SettingActivity whatever extras gotoSetting put
        // into it.
        val settings = Robolectric.buildActivity(SettingActivity::class.java, toSettings).setup().get()
        // Lets work posted during setup run before the rows are clicked.
        shadowOf(Looper.getMainLooper()).idle()
        settings.findViewById<LinearLayout>(R.id.ll_about).performClick()
        assertEquals(AboutActivity::class.java.name, shadowOf(settings).nextStartedActivity.component!!.className)

        settings.findViewById<TextView>(R.id.tv_logout).performClick()
        // CommonDialog is added through the fragment manager, so the looper is idled before the
        // fragment list is read; single() then throws on zero or several dialogs.
        shadowOf(Looper.getMainLooper()).idle()
        val confirm = settings.supportFragmentManager.fragments.filterIsInstance<CommonDialog>().single()
        assertEquals(settings.getString(R.string.profile_logout_confirm),
            confirm.requireView().findViewById<TextView>(R.id.tv_title).text.toString())
    }
}
