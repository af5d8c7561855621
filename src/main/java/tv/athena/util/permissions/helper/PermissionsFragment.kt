/*
 * PermissionHelper.getPermissionsFragment adds this fragment under a fixed tag, so later requests
 * reuse the same instance. Each request first stores its one listener or callback, then starts the
 * system call with its own request code. The matching result method checks that code, calls what
 * was stored once and clears it. A second request of the same kind made before the answer arrives
 * replaces what was stored, so only the latest listener or callback is called.
 */
package tv.athena.util.permissions.helper

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import tv.athena.util.permissions.request.IPermissionRequestListener
import tv.athena.util.permissions.setting.IRequestSettingCallback

/**
 * Headless fragment: asks the system for permissions and passes the answer to the listener, and
 * opens the app's settings page, calling back when the user returns.
 */
class PermissionsFragment : Fragment() {
    private var listener: IPermissionRequestListener? = null
    private var settingCallback: IRequestSettingCallback? = null

    @Suppress("DEPRECATION")
    fun requestPermissions(permissions: Array<String>, listener: IPermissionRequestListener) {
        this.listener = listener
        requestPermissions(permissions, REQUEST_PERMISSIONS)
    }

    @Suppress("DEPRECATION")
    fun requestSetting(activity: FragmentActivity, callback: IRequestSettingCallback) {
        settingCallback = callback
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.packageName))
        startActivityForResult(intent, REQUEST_SETTING)
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode != REQUEST_PERMISSIONS) return
        listener?.onRequestPermissionsResult(permissions, grantResults)
        // Cleared after one delivery, so a late or repeated result is dropped.
        listener = null
    }

    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != REQUEST_SETTING) return
        settingCallback?.onFromSettingReturn()
        settingCallback = null
    }

    companion object {
        /**
         * Distinct codes let each result method ignore the other kind of request.
         */
        private const val REQUEST_PERMISSIONS = 0x4B1
        private const val REQUEST_SETTING = 0x4B2
    }
}
