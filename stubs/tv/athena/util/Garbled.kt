// Stand-in for the Athena utilities (not served): the garbled names some callers use for the app context,
// NetworkUtils and the log dirs.
package tv.athena.util

import android.content.Context
import java.io.File
import tv.athena.klog.api.LogService

/** The app context. */
object u5ac8 {
    @JvmStatic fun 愵(): Context = RuntimeInfo.appContext
}

/** NetworkUtils: 꿽 whether a network is connected, 从 its type (0 none, 1 wifi, 2 2G, 3 3G, 4 4G+). */
object u6a51 {
    @JvmStatic fun 꿽(context: Context?): Boolean = ActivityUtils.isNetworkAvailable(context)
    @JvmStatic fun 从(context: Context?): Int = ActivityUtils.getNetworkType(context)
}

/** Whether a network is connected. */
object u66c8 {
    @JvmStatic fun 愵(context: Context?): Boolean = ActivityUtils.isNetworkAvailable(context)
}

/** FileUtils.getLogDir. */
class u7a1 {
    companion object 꿽 {
        @JvmStatic fun 꿽(context: Context): File = FileUtils.getInstance().getLogDir(context)
    }
}

/** The log path set in the log config. */
object u71d6 {
    @JvmStatic fun 꿽(): String? = LogService.instance.path
}
