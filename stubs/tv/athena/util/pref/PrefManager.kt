// Stand-in for the Athena preferences utility (not served): the app's default SharedPreferences file.
package tv.athena.util.pref

import android.content.Context
import tv.athena.util.RuntimeInfo

/** One wrapper over "<package>_preferences"; every accessor name callers use returns it. */
class PrefManager private constructor() : SharedPref(
    RuntimeInfo.sAppContext.getSharedPreferences(RuntimeInfo.sAppContext.packageName + "_preferences", Context.MODE_PRIVATE)
) {
    fun getPrefs(): PrefManager = this

    companion object {
        @Volatile
        private var sInstance: PrefManager? = null

        @JvmStatic
        fun getInstance(): PrefManager {
            sInstance?.let { return it }
            synchronized(this) {
                return sInstance ?: PrefManager().also { sInstance = it }
            }
        }

        @get:JvmName("instanceValue")
        val instance: PrefManager
            get() = getInstance()

        val prefManager: PrefManager?
            get() = getInstance()

        @JvmStatic fun instance(): PrefManager? = getInstance()
        @JvmStatic fun get(): PrefManager? = getInstance()
        @JvmStatic fun getPref(): PrefManager? = getInstance()
        fun getPrefs(): PrefManager? = getInstance()
        @JvmStatic fun getPreference(): PrefManager? = getInstance()
    }
}
