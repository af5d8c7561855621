// Stand-in for the Athena platform (not served): a FragmentActivity that is on the app's event bus while it lives and passes activity results to registered interceptors.
package tv.athena.platform.components

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import tv.athena.core.interceptor.ActivityResultCallback
import tv.athena.core.sly.SlyBus

/**
 * From onCreate to onDestroy the activity is registered on the event bus, so the handlers of its
 * binder (MainActivity's log-out, kick-out, tab and punish handlers, ...) get their messages.
 * Each activity result goes to the registered interceptors in order until one consumes it; on
 * destroy each interceptor gets onDestroy and is dropped.
 */
open class AeFragmentActivity : FragmentActivity() {
    private val interceptors = ArrayList<ActivityResultCallback>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SlyBus.register(this)
    }

    fun registerActivityResultInterceptor(callback: ActivityResultCallback) {
        if (!interceptors.contains(callback)) interceptors.add(callback)
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        for (callback in ArrayList(interceptors)) {
            if (callback.onActivityResult(requestCode, resultCode, data ?: Intent())) return
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        SlyBus.unregister(this)
        for (callback in ArrayList(interceptors)) callback.onDestroy()
        interceptors.clear()
        super.onDestroy()
    }
}
