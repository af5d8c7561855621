/*
 * Connectivity checks; the context forms ask ConnectivityManager for the active network directly.
 */
package com.dorvarex.velsanor.framework.util

import android.content.Context
import android.net.ConnectivityManager

object NetworkUtils {

    /**
     * Delegates to ViewUtils, with no context argument.
     */
    @JvmStatic
    fun isNetworkAvailable(): Boolean = ViewUtils.isNetworkConnected()

    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Counts connecting as available; no active network gives false.
        return cm.activeNetworkInfo?.isConnectedOrConnecting ?: false
    }

    @JvmStatic
    fun isWifiConnected(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val info = cm.activeNetworkInfo ?: return false
        // Wi-Fi that is still connecting gives false, unlike isNetworkAvailable(context).
        return info.isConnected && info.type == ConnectivityManager.TYPE_WIFI
    }
}
