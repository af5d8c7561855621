// Stand-in for the YY secure device-identifier SDK (com.yy.secure, not served): the device id is
// the platform's ANDROID_ID, or a random id kept in the app's preferences when there is none.
package com.yy.secure.deviceidentifiertest

import android.content.Context
import android.provider.Settings
import java.util.UUID

class VirtualDevice {

    fun getDeviceID(context: Context): String {
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        if (!androidId.isNullOrEmpty()) {
            return androidId
        }
        val prefs = context.getSharedPreferences("virtual_device", Context.MODE_PRIVATE)
        return prefs.getString("device_id", null) ?: UUID.randomUUID().toString().also {
            prefs.edit().putString("device_id", it).apply()
        }
    }
}
