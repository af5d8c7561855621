// Stand-in for YPermission (com.ysbing.ypermission, not served): opens the app's settings page,
// where the user can grant what was refused.
package com.ysbing.ypermission

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings

object MobileSettingUtil {
    /** Opens this app's details in the system settings for result requestCode. */
    @JvmStatic
    fun gotoPermissionSettings(activity: Activity, requestCode: Int) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
        activity.startActivityForResult(intent, requestCode)
    }
}
