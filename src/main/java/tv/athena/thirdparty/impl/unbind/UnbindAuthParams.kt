/*
 * Holds the values of an unbind request and assembles the page URL from them.
 */
package tv.athena.thirdparty.impl.unbind

import java.net.URLEncoder

/**
 * <pre>
 *     desc    : 解绑参数
</pre> *
 */
class UnbindAuthParams(
    private val appId: String,
    private val deviceId: String,
    private val otpTicket: String,
    private val region: String,
    private val clientSys: String,
    private val channel: String,
    private val url: String,

) {

    private val unbindPath = "/thirdlgn/unbind/index.do"

    /**
     * For base url "B", this builds
     * "B/thirdlgn/unbind/index.do?appid=A&otpTicket=T&deviceid=D&region=R&clientSys=C&channel=H".
     */
    fun buildUrl(): String {
        // The path is appended directly, so a base URL ending in '/' gives a doubled slash before
        // "thirdlgn".
        val urlTmp = url + unbindPath
        // Only otpTicket and deviceId are URL-encoded. A ticket "a+b" becomes "a%2Bb", while the
        // other values are inserted exactly as given.
        return String.format("%s?appid=%s&otpTicket=%s&deviceid=%s&region=%s&clientSys=%s&channel=%s", urlTmp, appId, URLEncoder.encode(otpTicket, "UTF-8"), URLEncoder.encode(deviceId, "UTF-8"), region, clientSys, channel)
    }
}
