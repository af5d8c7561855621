package tv.athena.http.api

/**
 * Sees (and may change) each request before it goes out; false stops the request.
 */
interface IRequestInterceptor {
    fun intercept(iRequest: IRequest<*>): Boolean
}
