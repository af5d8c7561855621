/*
 * Each setter returns this, so calls can chain and end in apply(). Timeout, hostname verifier and
 * dns reach the client only when apply() rebuilds it. adapterFactories and interceptors are read
 * on each request and take effect at once.
 */
package tv.athena.http

import javax.net.ssl.HostnameVerifier
import tv.athena.http.api.IDns
import tv.athena.http.api.IHttpConfig
import tv.athena.http.api.IRequestAdapterFactory
import tv.athena.http.api.IRequestInterceptor

/**
 * Collects the HTTP settings; apply() rebuilds the client that RequestExecutor uses.
 */
internal object HttpConfigImpl : IHttpConfig {

    var hostnameVerifier: HostnameVerifier? = null
        private set

    /**
     * A value of 0 or less leaves OkHttp's own timeouts in place.
     */
    var timeoutMs: Long = 0L
        private set

    val adapterFactories = mutableListOf<IRequestAdapterFactory>()

    val interceptors = mutableListOf<IRequestInterceptor>()

    /**
     * Above 0, RequestExecutor reports each request's return code and duration under this code; 0
     * turns reporting off.
     */
    var sCode: Int = 0
        private set

    var dns: IDns? = null
        private set

    override fun hostnameVerifier(verifier: HostnameVerifier): IHttpConfig {
        hostnameVerifier = verifier
        return this
    }

    override fun setTimeout(timeoutMs: Long): IHttpConfig {
        this.timeoutMs = timeoutMs
        return this
    }

    override fun addRequestAdapterFactory(factory: IRequestAdapterFactory): IHttpConfig {
        adapterFactories.add(factory)
        return this
    }

    override fun addRequestInterceptor(interceptor: IRequestInterceptor): IHttpConfig {
        interceptors.add(interceptor)
        return this
    }

    override fun reportMatrixReturnCode(sCode: Int): IHttpConfig {
        this.sCode = sCode
        return this
    }

    override fun dns(dns: IDns): IHttpConfig {
        this.dns = dns
        return this
    }

    /**
     * The rebuilt client serves only requests started after this call.
     */
    override fun apply(): Boolean {
        RequestExecutor.rebuildClient()
        return true
    }
}
