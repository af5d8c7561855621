package tv.athena.util.perf

/**
 * Takes the start and end of a timed request: its type, uri and key, then its response code.
 */
interface IPerfApi {
    fun yypStart(type: Int, uri: String, reqContext: String)
    fun yypEnd(type: Int, reqContext: String, respCode: String)
}
