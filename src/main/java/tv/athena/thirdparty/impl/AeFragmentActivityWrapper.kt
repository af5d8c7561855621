/*
 * Adapts an AeFragmentActivity to IThirdPartyActivity so ThirdPartyImpl can register its
 * activity-result callback on it; the callback is passed straight through.
 */
package tv.athena.thirdparty.impl

import tv.athena.core.interceptor.ActivityResultCallback
import tv.athena.platform.components.AeFragmentActivity
import tv.athena.thirdparty.api.IThirdPartyActivity

internal class AeFragmentActivityWrapper(private val activity: AeFragmentActivity) : IThirdPartyActivity {
    override fun registerActivityResultInterceptor(callback: ActivityResultCallback) {
        activity.registerActivityResultInterceptor(callback)
    }
}
