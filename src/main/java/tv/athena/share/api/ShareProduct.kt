/*
 * The channels callers pass to ShareManager.shareByChannel, which hands them unchanged to the
 * installed IShare; keys are lower camel case, e.g. WECHAT_FRIENDS has "wechatFriends".
 */
package tv.athena.share.api

/**
 * A share channel; key is its name in reports.
 */
enum class ShareProduct(val key: String) {
    NONE("none"),
    SYSTEM("system"),
    APP("app"),
    COPY("copy"),
    WECHAT_FRIENDS("wechatFriends"),
    WECHAT_MOMENTS("wechatMoments"),
    WECHAT_FAVORITE("wechatFavorite"),
    QQ("qq"),
    QZONE("qzone"),
    WEIBO("weibo"),
    DINGDING("dingding"),
    FACEBOOK("facebook"),
    MESSENGER("messenger"),
    TWITTER("twitter"),
    INSTAGRAM("instagram"),
    LINE("line"),
    WHATSAPP("whatsapp"),
    VK("vk"),
    REDDIT("reddit"),
    SNAPCHAT("snapchat")
}
