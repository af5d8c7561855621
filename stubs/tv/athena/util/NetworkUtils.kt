// Stand-in for the Athena utilities (not served): network state queries.
package tv.athena.util

import android.content.Context
import android.net.ConnectivityManager

object NetworkUtils {
    @JvmStatic fun isNetworkAvailable(context: Context?): Boolean = ActivityUtils.isNetworkAvailable(context)

    @Suppress("DEPRECATION")
    @JvmStatic
    fun isWifiConnected(context: Context?): Boolean {
        val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val info = cm.activeNetworkInfo ?: return false
        return info.isConnected && info.type == ConnectivityManager.TYPE_WIFI
    }
}

object NetworkUtil {
    @JvmStatic fun isNetworkAvailable(context: Context?): Boolean = ActivityUtils.isNetworkAvailable(context)
}
