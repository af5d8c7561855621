package tv.athena.share.impl

import tv.athena.share.api.IShareConfig

/**
 * Describe:這里是默認的配置，用戶也可以自行覆蓋定義
 * This is the default configuration, the user can also override the definition
 */
object ShareDefaultConfig : IShareConfig {
    /**
     * Registers ShareManager.Instance on each call and always returns false.
     */
    override fun apply(): Boolean {
        ShareManager.register()
        return false
    }

}
