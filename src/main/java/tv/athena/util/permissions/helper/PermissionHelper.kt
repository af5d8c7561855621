package tv.athena.util.permissions.helper

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager

object PermissionHelper {
    private const val FRAGMENT_TAG = "tv.athena.util.permissions.PermissionsFragment"
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    /** The main-thread handler the requests post their results on. */
    fun getHandler(): Handler = mainHandler

    /** The permissions of the list the context does not hold. */
    fun getDeniedPermissions(context: Context, vararg permissions: String): List<String> =
        permissions.filter { ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED }

    /** The permissions of the list the system would explain before asking again. */
    fun getShouldShowRationalePermissions(activity: Activity, vararg permissions: String): List<String> =
        permissions.filter { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }

    /** The headless fragment that asks for permissions, added to the manager when not there yet. */
    fun getPermissionsFragment(fragmentManager: FragmentManager): PermissionsFragment {
        val found = fragmentManager.findFragmentByTag(FRAGMENT_TAG) as? PermissionsFragment
        if (found != null) return found
        val fragment = PermissionsFragment()
        fragmentManager.beginTransaction().add(fragment, FRAGMENT_TAG).commitNow()
        return fragment
    }
}
