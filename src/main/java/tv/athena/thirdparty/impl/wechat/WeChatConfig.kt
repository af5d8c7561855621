/*
 * Holds fallback consumer key and secret for empty resource lookups.
 */
package tv.athena.thirdparty.impl.wechat

object WeChatConfig {

    internal var consumerKey = ""

    internal var consumerSecret = ""
}
