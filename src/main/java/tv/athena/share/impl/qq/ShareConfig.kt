package tv.athena.share.impl.qq

/**
 * 清单中未配置 CONSUMER_KEY 时创建 Tencent 实例所用的 appId
 */
object ShareConfig {
    var value: String = ""
}
