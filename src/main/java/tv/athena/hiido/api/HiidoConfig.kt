/*
 * Holds the settings that HiidoServiceImpl.init reads to configure the Hiido SDK; every field
 * starts as null except the crash-monitor flag.
 */
package tv.athena.hiido.api

import com.yy.hiidostatis.api.OnStatisListener
import com.yy.hiidostatis.defs.listener.ActAdditionListener

class HiidoConfig {
    /**
     * [OnStatisListener]
     */
    var statisListener: OnStatisListener? = null

    /**
     * [ActAdditionListener]
     */
    var actAdditionListener: ActAdditionListener? = null

    var testServer: String? = null
    var from: String? = null
    var appId: String? = null
    var appKey: String? = null

    var ver: String? = null

    /**
     * 是否开启Hiido崩溃监控
     */
    var openCrashMonitor: Boolean = true
        /**
         * No code changes this flag, so init always receives true.
         */
        private set
}
