/*
 * Wraps the private SharedPreferences file "AppConfigPref" in a lazily created, process-wide
 * SharedPref singleton that persists config values.
 */
package com.dorvarex.velsanor.framework.appconfig

import android.content.Context
import android.content.SharedPreferences
import tv.athena.util.RuntimeInfo
import tv.athena.util.pref.SharedPref

class AppConfigPrefs(preferences: SharedPreferences) : SharedPref(preferences) {

    companion object Factory {

        @Volatile
        private var instance: AppConfigPrefs? = null

        @JvmStatic
        fun getInstance(): AppConfigPrefs? {
            // Double-checked locking on a @Volatile field creates exactly one instance;
            // RuntimeInfo.sAppContext must be set before the first call.
            if (instance == null) {
                synchronized(AppConfigPrefs::class.java) {
                    if (instance == null) {
                        instance = AppConfigPrefs(
                                RuntimeInfo.sAppContext.getSharedPreferences("AppConfigPref",
                                        Context.MODE_PRIVATE)
                        )
                    }
                }
            }
            return instance
        }
    }

}
