package tv.athena.http.api

/**
 * HTTP over annotated API interfaces: create() gives an implementation whose methods build the
 * requests their annotations describe.
 */
interface IHttpService {
    fun <T> create(api: Class<T>): T?

    fun config(): IHttpConfig
}
