package tv.athena.thirdparty.api

import tv.athena.core.interceptor.ActivityResultCallback

/**
 * An activity that hands its activity results to a third-party sign-in.
 */
interface IThirdPartyActivity {
    fun registerActivityResultInterceptor(callback: ActivityResultCallback)
}
