package tv.athena.service.api.event

import tv.athena.auth.api.AuthModelHolder

/**
 * 单播消息 (posted on SlyBus by UnicastNotify): the server that sent it, its function name (the
 * channel's context) and the payload. It is addressed to the signed-in user, so uid is that user's.
 * Callers read the fields under several names; each alias gives the same value.
 */
class UnicastMessage(
    val sequence: Long,
    val serverName: String,
    val funcName: String,
    val data: ByteArray,
    val uid: Long = AuthModelHolder.getUid()
) {
    val context: String get() = funcName
    val serviceName: String get() = serverName
    val functionName: String get() = funcName
    val methodName: String get() = funcName
    val payload: ByteArray get() = data
    val message: ByteArray get() = data

    fun serverName(): String = serverName
    fun serviceName(): String = serverName
    fun funcName(): String = funcName
    fun methodName(): String = funcName
    fun payload(): ByteArray = data
    fun data(): ByteArray = data

    override fun toString(): String =
        "UnicastMessage(sequence=$sequence, serverName='$serverName', funcName='$funcName', uid=$uid, size=${data.size})"
}

/** Other names the app's handlers give the unicast event. */
typealias ServiceUnicastEvent = UnicastMessage
