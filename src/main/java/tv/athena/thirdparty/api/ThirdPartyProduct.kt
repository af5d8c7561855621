package tv.athena.thirdparty.api

/**
 * A third-party sign-in; key is its channel name (reports and the login server use it).
 */
enum class ThirdPartyProduct(val key: String) {
    NONE("none"),
    WECHAT("wechat"),
    QQ("qq"),
    WEIBO("weibo"),
    FACEBOOK("facebook"),
    GOOGLE("google"),
    TWITTER("twitter"),
    INSTAGRAM("instagram"),
    VK("vk"),
    TWITCH("twitch"),
    LINE("line"),
    SNAPCHAT("snapchat"),
    KAKAO("kakao")
}
