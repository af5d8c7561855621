/*
 * Gives callers an ISettingRequest bound to a FragmentActivity, with the concrete
 * SettingReturnRequest kept behind the interface.
 */
package tv.athena.util.permissions

import androidx.fragment.app.FragmentActivity
import tv.athena.util.permissions.setting.ISettingRequest
import tv.athena.util.permissions.setting.SettingReturnRequest

// 创建 ISettingRequest 对象
object PermissionSettings {
    /**
     * Each call builds a new request, and nothing is cached.
     */
    fun createSettingRequest(fragmentActivity: FragmentActivity): ISettingRequest {
        return SettingReturnRequest(fragmentActivity)
    }
}
