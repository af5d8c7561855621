package tv.athena.service.api

/**
 * 绑定时获取token (string form; TokenProviderAdapter turns it into bytes).
 */
interface ITokenProvider {
    fun getToken(uid: Long): String
}
