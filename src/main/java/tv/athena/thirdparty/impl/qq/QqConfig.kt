package tv.athena.thirdparty.impl.qq

/**
 * 用于配置 QQ 登陆的 Consumer Key 等信息
 */
object QqConfig {
    /**
     * QQ授权登录的 Key
     */
    var consumerKey: String = ""
        /**
         * QqLogin falls back to this when the CONSUMER_KEY resource is missing or empty.
         */
        set
}
