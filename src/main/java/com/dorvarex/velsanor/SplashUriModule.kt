/*
 * Handles the startsplash URI by opening the splash activity with the URL-decoded uri as an extra,
 * using an empty string when the uri is null.
 */
package com.dorvarex.velsanor

import android.app.Activity
import android.content.Context
import android.content.Intent

import java.net.URLDecoder

import net.weltevo.common.annotation.UriModule
import net.weltevo.common.annotation.UriRoute

@UriModule
class SplashUriModule {

    @UriRoute(url = "weltevo://app/startsplash")
    fun startSplash(context: Context, uri: String?) {
        context.startActivity(Intent(context, SplashActivity::class.java).apply {
            putExtra("extra_uri", URLDecoder.decode(uri ?: "", "UTF-8"))

            // Launching from a context that is not an activity needs the new-task flag.
            if (context !is Activity) {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
        })
    }

}
