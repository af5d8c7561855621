/*
 * Carries one string-group broadcast as plain values. toString prints the content's size rather
 * than its bytes, which keeps logs short.
 */
package tv.athena.service.api.event

/**
 * 字符串组播消息 (posted by StrGroupBroadcastNotify).
 */
class StrGroupBroadcastMessage(
    val sequence: Long,
    val groupStr: String,
    val context: String,
    val groupId: String,
    val content: ByteArray
) {
    override fun toString(): String =
        "StrGroupBroadcastMessage(sequence=$sequence, groupStr='$groupStr', context='$context', groupId='$groupId', size=${content.size})"
}
