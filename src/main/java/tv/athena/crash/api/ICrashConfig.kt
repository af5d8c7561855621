package tv.athena.crash.api

/**
 * What a crash report carries besides the stack: extra key/values and the device's id.
 */
interface ICrashConfig {
    fun addExtInfo(extInfo: Map<String, String>): ICrashConfig

    fun setGUid(guid: String): ICrashConfig

    fun getExtInfo(): Map<String, String>

    fun getGUid(): String
}
