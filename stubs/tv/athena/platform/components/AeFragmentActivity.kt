// Stand-in for the Athena platform (not served): a FragmentActivity that passes activity results to registered interceptors.
package tv.athena.platform.components

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import tv.athena.core.interceptor.ActivityResultCallback

/**
 * Each activity result goes to the registered interceptors in order until one consumes it; on
 * destroy each interceptor gets onDestroy and is dropped.
 */
open class AeFragmentActivity : FragmentActivity() {
    private val interceptors = ArrayList<ActivityResultCallback>()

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
        for (callback in ArrayList(interceptors)) callback.onDestroy()
        interceptors.clear()
        super.onDestroy()
    }
}
