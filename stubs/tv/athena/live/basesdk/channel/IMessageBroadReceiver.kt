// Stand-in for the Athena live SDK (not served): accepts calls, keeps the state its callers read back, produces no media.
package tv.athena.live.basesdk.channel

import com.syroren.im.model.id.User

/** Broadcasts a joined chat room receives. */
interface IMessageBroadReceiver {
    fun onReceiveKickOffUserBroad(topSid: Long, admin: Long, users: MutableList<User>?, secs: Long): Int
    fun onReceiveChatMessage(timestamp: Long, from: Long, topSid: Long, uuid: String, message: String?, appExtra: String?): Int
    fun onReceiveDisableUserTextBroad(topSid: Long, admin: Long, disable: Boolean, users: MutableSet<User>?): Int
    fun onReceiveSensitiveWords(sensitive: Boolean): Int
}
