package tv.athena.service.api.event

/**
 * 广播消息 (posted on SlyBus by BroadcastNotify) for a uid/cid group: the channel's context is the
 * server name and its uri the function name. Callers read the fields under several names; each
 * alias gives the same value.
 */
class BroadcastMessage(
    val sequence: Long,
    val uid: Long,
    val cid: Long,
    val serverName: String,
    val funcName: String,
    val data: ByteArray
) {
    val context: String get() = serverName
    val uri: String get() = funcName
    val serviceName: String get() = serverName
    val topic: String get() = serverName
    val functionName: String get() = funcName
    val methodName: String get() = funcName
    val action: String get() = funcName
    val module: String get() = serverName
    val category: String get() = serverName
    val type: String get() = funcName
    val payload: ByteArray get() = data
    val sid: Long get() = cid
    val message: ByteArray get() = data

    fun serverName(): String = serverName
    fun serviceName(): String = serverName
    fun funcName(): String = funcName
    fun methodName(): String = funcName
    fun payload(): ByteArray = data
    fun data(): ByteArray = data
    // the group the broadcast went to: uid carries its type, cid its id
    fun groupType(): Long = uid
    fun groupId(): Long = cid

    override fun toString(): String =
        "BroadcastMessage(sequence=$sequence, uid=$uid, cid=$cid, serverName='$serverName', funcName='$funcName', size=${data.size})"
}

/** Another name the app's handlers give the broadcast event. */
typealias ServiceBroadcastEvent = BroadcastMessage
