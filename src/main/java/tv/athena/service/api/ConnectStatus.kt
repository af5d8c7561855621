package tv.athena.service.api

/**
 * 服务连接状态; status equals the ordinal for INIT..BINDED (ChannelStatusNotify indexes values() by it).
 */
enum class ConnectStatus(val status: Int) {
    INIT(0),
    CONNECTING(1),
    CONNECT_TIMEOUT(2),
    CONNECTED(3),
    CLOSED(4),
    CLOSE(5),
    BINDED(6),
    UNKNOWN(-1)
}
