/*
 * Asks the shared permissions fragment to run a settings request, with this object as its
 * callback. When called back, it runs the stored return action 100 ms later on the helper's
 * handler.
 */
package tv.athena.util.permissions.setting

import androidx.fragment.app.FragmentActivity
import tv.athena.util.permissions.helper.Action
import tv.athena.util.permissions.helper.PermissionHelper

internal class SettingReturnRequest(private val fragmentActivity: FragmentActivity) : IRequestSettingCallback, ISettingRequest {

    private var returnAction: Action<Unit>? = null
    fun getReturnAction(): Action<Unit>? {
        return returnAction
    }

    override fun onReturn(returnAction: Action<Unit>): ISettingRequest {
        this.returnAction = returnAction
        return this
    }

    override fun onFromSettingReturn() {
        // If no return action was set, the posted task does nothing.
        PermissionHelper.getHandler().postDelayed({
            getReturnAction()?.onAction(Unit)
        }, 100)
    }

    override fun start() {
        val permissionsFragment = PermissionHelper.getPermissionsFragment(fragmentActivity.supportFragmentManager)
        permissionsFragment.requestSetting(fragmentActivity, this)
    }

}
