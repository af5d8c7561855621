package tv.athena.share.api

import tv.athena.core.interceptor.ActivityResultCallback

/**
 * An activity that hands its activity results to a share channel.
 */
interface IShareActivity {
    fun registerActivityResultInterceptor(callback: ActivityResultCallback)
}
