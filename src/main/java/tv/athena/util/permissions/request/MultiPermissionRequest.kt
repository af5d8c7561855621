/*
 * Runs a permission request for an activity. Start finds the missing permissions, shows a
 * rationale if any need one, then asks through the shared permissions fragment with this object as
 * listener. The rationale gets this object as executor and must call execute to go on or cancel to
 * report the missing permissions as denied.
 */
package tv.athena.util.permissions.request

import android.content.pm.PackageManager
import androidx.fragment.app.FragmentActivity
import tv.athena.util.permissions.helper.PermissionHelper
import tv.athena.util.permissions.helper.PermissionsFragment

/**
 * Asks the activity's user for the permissions that are not granted yet.
 */
internal class MultiPermissionRequest(
    private val activity: FragmentActivity,
    private val permissions: Array<out String>
) : BasePermissionRequest<List<String>>(),
        IPermissionRequestListener, IRequestExecutor {
    private var deniedPermissions: Array<String>? = null

    override fun start() {
        // Kept in a field because execute and cancel, which the rationale may call later, need
        // this same list; start must run first, or their !! fails.
        deniedPermissions = PermissionHelper.getDeniedPermissions(activity, *permissions).toTypedArray()
        deniedPermissions?.run {
            if (isNotEmpty()) {
                val needRationale = PermissionHelper.getShouldShowRationalePermissions(activity, *deniedPermissions!!)
                if (needRationale.isNotEmpty()) {
                    // The rationale sees only the subset needing explanation; for example, with
                    // three missing and one needing it, it gets one, yet execute still requests
                    // all three.
                    getRationaleOrDefault().showRationale(activity, needRationale, this@MultiPermissionRequest)
                } else {
                    execute()
                }
                return@start
            }
        }
        // all granted
        getGrantedAction()?.onAction(permissions.asList())
    }

    override fun execute() {
        val fragment: PermissionsFragment = PermissionHelper.getPermissionsFragment(activity.supportFragmentManager)
        fragment.requestPermissions(deniedPermissions!!, this)
    }

    override fun cancel() {
        getDeniedAction()?.onAction(deniedPermissions!!.asList())
    }

    /**
     * The denied action gets only the refused subset, and the granted action gets the full list.
     * An empty grantResults counts as denied for every requested permission.
     */
    private fun handleResult(permissions: Array<out String>, grantResults: IntArray) {
        val denied = mutableListOf<String>()
        grantResults.forEachIndexed { index, result ->
            if (result == PackageManager.PERMISSION_DENIED) {
                denied.add(permissions[index])
            }
        }
        // An empty result array adds every stored missing permission, so the outcome is denied
        // rather than granted.
        if (grantResults.isEmpty()) {
            denied.addAll(deniedPermissions!!)
        }
        if (denied.isNotEmpty()) {
            getDeniedAction()?.onAction(denied)
        } else {
            getGrantedAction()?.onAction(permissions.asList())
        }
    }

    override fun onRequestPermissionsResult(permissions: Array<out String>, grantResults: IntArray) {
        // The result is handled 100 ms later on the helper's handler, not inside the fragment
        // callback.
        PermissionHelper.getHandler().postDelayed({
            handleResult(permissions, grantResults)
        }, 100)
    }
}
