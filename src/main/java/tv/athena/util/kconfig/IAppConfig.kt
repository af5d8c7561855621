package tv.athena.util.kconfig

/**
 * The app's ids, hosts and third-party keys per environment (production, test, dev).
 */
interface IAppConfig {
    fun appIdPrd(): String
    fun appIdTest(): String
    fun appIdDev(): String
    fun hostPrd(): String
    fun hostTest(): String
    fun hostDev(): String
    fun packageType(): String
    fun crashAppId(): String
    fun wechatAppId(): String
    fun wechatSecret(): String
    fun weiboAppId(): String
    fun weiboSecret(): String
    fun qqAppId(): String
    fun qqSecret(): String
}
