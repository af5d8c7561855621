package tv.athena.core

import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import tv.athena.platform.BaseApplication
import tv.athena.util.RuntimeInfo

class TestPlatformApplication : BaseApplication()

@RunWith(RobolectricTestRunner::class)
@Config(application = TestPlatformApplication::class, sdk = [34])
class RuntimeInfoTest {

    @Test
    fun baseApplicationFillsRuntimeInfoAndTracksTopActivity() {
        val app = RuntimeEnvironment.getApplication()
        assertSame(app, RuntimeInfo.appContext)
        assertEquals(app.packageName, RuntimeInfo.packageName)

        val controller = Robolectric.buildActivity(Activity::class.java).setup()
        assertSame(controller.get(), RuntimeInfo.getTopActivity())

        controller.pause().stop().destroy()
        assertNull(RuntimeInfo.getTopActivity())
    }
}
