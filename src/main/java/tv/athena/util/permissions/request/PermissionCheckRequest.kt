/*
 * Checks the permissions without asking the user and reports through the granted or denied
 * callback.
 */
package tv.athena.util.permissions.request

import android.content.Context
import tv.athena.util.permissions.helper.PermissionHelper

/**
 * perform check request
 */
internal class PermissionCheckRequest(
    private val context: Context,
    private val permissions: Array<out String>
) : BasePermissionRequest<List<String>>() {

    override fun start() {
        val deniedPermissions = PermissionHelper.getDeniedPermissions(context, *permissions)
        if (deniedPermissions.isEmpty()) {
            // If the granted callback throws, the exception is caught and the denied callback gets
            // the full list.
            try {
                getGrantedAction()?.onAction(permissions.asList())
            } catch (e: Exception) {
                getDeniedAction()?.onAction(permissions.asList())
            }
        } else {
            getDeniedAction()?.onAction(deniedPermissions)
        }
    }
}
