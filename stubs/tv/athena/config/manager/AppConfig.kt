// Stand-in for the Athena remote config (not served): the app config of the config server, which is out of reach here.
package tv.athena.config.manager

import android.util.Log

/**
 * The config values of an app id come from the config server, which is not rebuilt: a fetch
 * brings nothing, so every read answers the caller's default and no change event is posted.
 */
object AppConfig {
    @Volatile private var appId: String? = null
    @Volatile private var url: String? = null

    @JvmStatic
    fun init(appId: String, url: String) {
        this.appId = appId
        this.url = url
        reload()
    }

    @JvmStatic
    fun reload() {
        Log.i("AppConfig", "config of $appId from $url: no config server, nothing fetched")
    }

    @JvmStatic
    fun getString(key: String, default: String): String = default

    @JvmStatic
    fun getBoolean(key: String, default: Boolean): Boolean = default

    @JvmStatic
    fun getInt(key: String, default: Int): Int = default
}
