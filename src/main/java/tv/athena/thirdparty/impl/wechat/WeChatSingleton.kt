/*
 * Declares an empty singleton object with no members or state.
 */
package tv.athena.thirdparty.impl.wechat

object WeChatSingleton
