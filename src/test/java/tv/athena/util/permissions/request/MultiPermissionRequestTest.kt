/*
 * Grants CAMERA to the application through its shadow, starts a MultiPermissionRequest for CAMERA
 * on a fresh FragmentActivity and expects the granted action to receive exactly that permission.
 */
package tv.athena.util.permissions.request

import android.Manifest
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tv.athena.util.permissions.helper.Action

/** A request for permissions the app already holds goes straight to its granted action. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MultiPermissionRequestTest {

    @Test
    fun heldPermissionsAreGrantedAtOnce() {
        // Granted before the request starts, so the request must find it already held and not ask
        // the user.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var granted: List<String>? = null
        MultiPermissionRequest(activity, arrayOf(Manifest.permission.CAMERA)).onGranted(object : Action<List<String>> {
            override fun onAction(data: List<String>) {
                granted = data
            }
        }).start()
        // Asserted right after start() with no looper idle, so the granted action must run during
        // start() itself.
        assertEquals(listOf(Manifest.permission.CAMERA), granted)
    }
}
