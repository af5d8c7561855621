// Stand-in for the Athena utilities (not served): other names callers use for the app's default preferences.
package tv.athena.util

import tv.athena.util.pref.PrefManager

object CommonPref {
    @JvmStatic fun instance(): PrefManager = PrefManager.getInstance()
    @JvmStatic fun getSp(): PrefManager = PrefManager.getInstance()
}

object PrefProvider {
    @JvmStatic fun instance(): PrefManager = PrefManager.getInstance()
    @JvmStatic val prefs: PrefManager get() = PrefManager.getInstance()
}

object PrefUtils {
    @JvmStatic fun get(): PrefManager = PrefManager.getInstance()
    @JvmStatic fun getPrefs(): PrefManager = PrefManager.getInstance()
}

object PreferenceStore {
    @JvmStatic fun instance(): PrefManager = PrefManager.getInstance()
}

object KvStore {
    @JvmStatic fun instance(): PrefManager = PrefManager.getInstance()
}
