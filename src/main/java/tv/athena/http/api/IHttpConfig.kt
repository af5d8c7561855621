package tv.athena.http.api

import javax.net.ssl.HostnameVerifier

/**
 * Settings of the HTTP client, put in force by apply().
 */
interface IHttpConfig {
    fun hostnameVerifier(verifier: HostnameVerifier): IHttpConfig

    /** Connect, read and write timeout in ms. */
    fun setTimeout(timeoutMs: Long): IHttpConfig

    fun addRequestAdapterFactory(factory: IRequestAdapterFactory): IHttpConfig

    fun addRequestInterceptor(interceptor: IRequestInterceptor): IHttpConfig

    fun reportMatrixReturnCode(sCode: Int): IHttpConfig

    fun dns(dns: IDns): IHttpConfig

    fun apply(): Boolean
}
