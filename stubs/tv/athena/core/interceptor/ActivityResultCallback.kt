// Stand-in for the Athena platform (not served): an activity result interceptor of AeFragmentActivity.
package tv.athena.core.interceptor

import android.content.Intent

interface ActivityResultCallback {
    /** True when the result was consumed. */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent): Boolean

    fun onDestroy()
}
