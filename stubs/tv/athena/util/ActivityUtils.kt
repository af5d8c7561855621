// Stand-in for the Athena utilities (not served): activity liveness, foreground state and network queries.
package tv.athena.util

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.ContextWrapper
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.telephony.TelephonyManager
import androidx.fragment.app.Fragment

@Suppress("DEPRECATION")
object ActivityUtils {

    /** The activity a context stands for, unwrapping ContextWrappers; null for other contexts. */
    private fun findActivity(context: Context?): Activity? {
        var c = context
        while (c != null) {
            if (c is Activity) return c
            c = (c as? ContextWrapper)?.baseContext
        }
        return null
    }

    /** False for null, or for an activity that is finishing or destroyed; true for any other context. */
    @JvmStatic
    fun isActivityAlive(context: Context?): Boolean {
        if (context == null) return false
        val activity = findActivity(context) ?: return true
        return !activity.isFinishing && !activity.isDestroyed
    }

    @JvmStatic
    fun isActivityAlive(fragment: Fragment?): Boolean =
        fragment != null && fragment.isAdded && !fragment.isDetached && isActivityAlive(fragment.activity)

    @JvmStatic fun isActivityValid(context: Context?): Boolean = isActivityAlive(context)
    @JvmStatic fun isActivityValid(fragment: Fragment?): Boolean = isActivityAlive(fragment)
    @JvmStatic fun isAlive(context: Context?): Boolean = isActivityAlive(context)
    @JvmStatic fun isAlive(fragment: Fragment?): Boolean = isActivityAlive(fragment)
    @JvmStatic fun isValid(context: Context?): Boolean = isActivityAlive(context)
    @JvmStatic fun isValid(fragment: Fragment?): Boolean = isActivityAlive(fragment)
    @JvmStatic fun isActive(context: Context?): Boolean = isActivityAlive(context)
    @JvmStatic fun isActive(fragment: Fragment?): Boolean = isActivityAlive(fragment)
    @JvmStatic fun isAvailable(context: Context?): Boolean = isActivityAlive(context)
    @JvmStatic fun isAvailable(fragment: Fragment?): Boolean = isActivityAlive(fragment)
    @JvmStatic fun isContextValid(context: Context?): Boolean = isActivityAlive(context)
    @JvmStatic fun pageIsDestroyed(context: Context?): Boolean = !isActivityAlive(context)

    /** Whether one of the app's activities is started (visible). */
    @JvmStatic
    fun isAppInForeground(context: Context?): Boolean {
        if (RuntimeInfo.application != null) return RuntimeInfo.isForeground
        val am = context?.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return false
        val name = context.packageName
        return am.runningAppProcesses?.any {
            it.processName == name && it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
        } ?: false
    }

    @JvmStatic fun isActForeground(context: Context?): Boolean = isAppInForeground(context)

    private fun activeNetwork(context: Context?): NetworkInfo? {
        val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return null
        return cm.activeNetworkInfo
    }

    @JvmStatic
    fun isNetworkAvailable(context: Context?): Boolean = activeNetwork(context)?.isConnected == true

    @JvmStatic
    fun isNetworkConnected(context: Context?): Boolean = isNetworkAvailable(context)

    /** 0 none, 1 wifi, 2 2G, 3 3G, 4 4G or later (or any other connection). */
    @JvmStatic
    fun getNetworkType(context: Context?): Int {
        val info = activeNetwork(context)
        if (info == null || !info.isConnected) return 0
        if (info.type == ConnectivityManager.TYPE_WIFI) return 1
        if (info.type != ConnectivityManager.TYPE_MOBILE) return 4
        return when (info.subtype) {
            TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE, TelephonyManager.NETWORK_TYPE_CDMA,
            TelephonyManager.NETWORK_TYPE_1xRTT, TelephonyManager.NETWORK_TYPE_IDEN -> 2
            TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_EVDO_0, TelephonyManager.NETWORK_TYPE_EVDO_A,
            TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_HSPA,
            TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_EHRPD, TelephonyManager.NETWORK_TYPE_HSPAP -> 3
            else -> 4
        }
    }

    /** The network type by name: "none", "wifi", "2g", "3g" or "4g". */
    @JvmStatic
    fun getNetworkState(context: Context?): String = when (getNetworkType(context)) {
        1 -> "wifi"
        2 -> "2g"
        3 -> "3g"
        4 -> "4g"
        else -> "none"
    }

    /** The SIM operator code (MCC+MNC), "" when there is none. */
    @JvmStatic
    fun getSimOperator(context: Context?): String {
        val tm = context?.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager ?: return ""
        return tm.simOperator ?: ""
    }

    /** The SIM operator's name, "" when there is none. */
    @JvmStatic
    fun getServiceProvider(context: Context?): String {
        val tm = context?.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager ?: return ""
        return tm.simOperatorName ?: ""
    }
}
