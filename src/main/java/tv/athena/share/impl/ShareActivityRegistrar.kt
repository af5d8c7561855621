/*
 * Adapts an AeFragmentActivity to IShareActivity by forwarding each activity-result interceptor
 * registration straight to that activity, keeping no state of its own.
 */
package tv.athena.share.impl

import tv.athena.core.interceptor.ActivityResultCallback
import tv.athena.platform.components.AeFragmentActivity
import tv.athena.share.api.IShareActivity

class ShareActivityRegistrar(private val activity: AeFragmentActivity) : IShareActivity {

    override fun registerActivityResultInterceptor(callback: ActivityResultCallback) {
        activity.registerActivityResultInterceptor(callback)
    }
}
