/*
 * Holds the app's IAppConfig and forwards each interface call to it, except packageType, which
 * debuggable builds may take from a stored preference. config must be assigned before any
 * forwarded call, or the lateinit access throws.
 */
package tv.athena.util.kconfig

import kotlin.jvm.JvmField
import tv.athena.util.RuntimeInfo
import tv.athena.util.pref.PrefManager

object AppConfigHolder : IAppConfig {
    lateinit var config: IAppConfig

    @JvmField
    var enabled: Boolean = true

    @JvmField
    var debugEnabled: Boolean = true

    @JvmField
    var region: String = ""

    @JvmField
    var defaultPackageType: String = "0"

    override fun appIdPrd(): String = config.appIdPrd()

    override fun appIdTest(): String = config.appIdTest()

    override fun appIdDev(): String = config.appIdDev()

    override fun hostPrd(): String = config.hostPrd()

    override fun hostTest(): String = config.hostTest()

    override fun hostDev(): String = config.hostDev()

    override fun packageType(): String = resolvePackageType()

    override fun crashAppId(): String = config.crashAppId()

    override fun wechatAppId(): String = config.wechatAppId()

    override fun wechatSecret(): String = config.wechatSecret()

    override fun weiboAppId(): String = config.weiboAppId()

    override fun weiboSecret(): String = config.weiboSecret()

    override fun qqAppId(): String = config.qqAppId()


    override fun qqSecret(): String = config.qqSecret()

    // Debug builds may override the package type through preferences
    private fun resolvePackageType(): String {
        // Builds that are not debuggable always report "0" and never read preferences or config.
        return if (!RuntimeInfo.isDebuggable) {
            "0"
        } else {
            val prefs = PrefManager.instance.getPrefs()
            // A null prefs object counts as no key. A stored key wins over config, and "0" is used
            // if its value reads back null.
            return if (prefs?.contains("packageType") ?: false) {
                PrefManager.instance.getPrefs()?.getString("packageType") ?: "0"
            } else {
                config.packageType()
            }
        }
    }
}
