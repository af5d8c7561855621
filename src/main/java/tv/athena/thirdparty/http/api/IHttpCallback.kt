/*
 * Result of an IHttp request: status code with result text, or a failure message with an optional
 * throwable.
 */
package tv.athena.thirdparty.http.api

interface IHttpCallback {
    fun onResponse(statusCode: Int, result: String)

    fun onFailure(message: String, t: Throwable?)
}
