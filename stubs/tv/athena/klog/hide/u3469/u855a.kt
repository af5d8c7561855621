// Stand-in for the Athena KLog API (not served), garbled name of the log settings: the log cache limit.
package tv.athena.klog.hide.u3469

import tv.athena.klog.api.LogService

object u855a {
    @JvmStatic
    fun 兩(): Long = LogService.instance.cacheMaxSize
}
