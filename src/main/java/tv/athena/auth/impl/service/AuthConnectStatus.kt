/*
 * Mirrors the service library's connection states as numeric codes, with UNKNOWN as -1.
 */
package tv.athena.auth.impl.service

/**
 * 服务连接状态
 */
enum class AuthConnectStatus(val status: Int) {
    INIT(0),
    CONNECTING(1),
    CONNECT_TIMEOUT(2),
    CONNECTED(3),
    CLOSED(4),
    CLOSE(5),
    BINDED(6),
    UNKNOWN(-1)
}
