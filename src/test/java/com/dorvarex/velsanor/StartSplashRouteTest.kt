/*
 * The test runs with a plain Application, so the app's own start-up does not run and only
 * WelteVo.init() sets up the router. The started activity is read from the application's shadow,
 * because intercept is handed the application as its context.
 */
package com.dorvarex.velsanor

import java.net.URLEncoder
import net.weltevo.runtime.WelteVo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** S4: weltevo://app/startsplash (a push notification's route) opens the splash with the push's uri. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StartSplashRouteTest {

    @Test
    fun startSplashRouteOpensSplashWithTheUri() {
        val app = RuntimeEnvironment.getApplication()
        WelteVo.init()
        val uri = "velsanor://web?url=https%3A%2F%2Fexample.org%2Fa"
        // The uri is encoded so that its own query and escapes stay one parameter value; the check
        // below expects it back decoded once.
        WelteVo.intercept("weltevo://app/startsplash?extra_uri=" + URLEncoder.encode(uri, "UTF-8"), app)
        val started = shadowOf(app).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, started.component!!.className)
        assertEquals(uri, started.getStringExtra("extra_uri"))
    }
}
