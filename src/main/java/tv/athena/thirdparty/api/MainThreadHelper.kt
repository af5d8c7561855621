/*
 * Creates one Handler bound to the main thread's Looper when the object is first accessed.
 */
package tv.athena.thirdparty.api

import android.os.Handler
import android.os.Looper

object MainThreadHelper {

    private var mainHandler: Handler

    private const val SECONDARY_KIND = 1

    private const val PRIMARY_KIND = 2

    init {
        mainHandler = Handler(Looper.getMainLooper())
    }
}
