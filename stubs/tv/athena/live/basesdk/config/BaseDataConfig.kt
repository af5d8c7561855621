// Stand-in for the Athena live SDK (not served): accepts calls, keeps the state its callers read back, produces no media.
package tv.athena.live.basesdk.config

import android.os.Build

object BaseDataConfig {
    @JvmStatic
    fun getSystemCommonInfo(): String = "Android ${Build.VERSION.RELEASE} ${Build.MODEL}"
}
