/*
 * Every CrashServiceImpl returns the same CrashConfig, so extra info and the device id are shared
 * across instances. The extra info merges in, and only the latest device id is kept.
 */
package tv.athena.crash.impl

import java.util.concurrent.ConcurrentHashMap
import tv.athena.annotation.ServiceRegister
import tv.athena.crash.api.ICrashConfig
import tv.athena.crash.api.ICrashService

/**
 * Keeps the crash report's extra info and device id for the reports.
 */
@ServiceRegister(serviceInterface = ICrashService::class)
class CrashServiceImpl : ICrashService {

    override fun config(): ICrashConfig = CrashConfig

    private object CrashConfig : ICrashConfig {
        /**
         * Added maps merge in, and a later value overwrites an earlier one under the same key.
         */
        private val extInfo = ConcurrentHashMap<String, String>()

        @Volatile
        private var guid = ""

        override fun addExtInfo(extInfo: Map<String, String>): ICrashConfig {
            this.extInfo.putAll(extInfo)
            return this
        }

        override fun setGUid(guid: String): ICrashConfig {
            this.guid = guid
            return this
        }

        /**
         * Readers get a copy, so later additions do not change a map already returned.
         */
        override fun getExtInfo(): Map<String, String> = HashMap(extInfo)

        override fun getGUid(): String = guid
    }
}
