/*
 * Holds one HTTP request's settings: method (GET by default), URL, headers, HTTP params, body,
 * multipart parts and a progress listener, plus the okhttp Call and execution state. The interface
 * setters delegate to the put and with methods, which return this for chaining. execute and
 * enqueue hand the whole object to RequestExecutor, and cancel and isCanceled act through the
 * stored Call. The headers and HTTP params maps and the multipart list stay null until something
 * is first added to them.
 */
package tv.athena.http

import java.lang.reflect.Type
import okhttp3.Call
import tv.athena.http.api.IMultipartBody
import tv.athena.http.api.IResponse
import tv.athena.http.api.IUpLoadRequest
import tv.athena.http.api.callback.ICallback
import tv.athena.http.api.callback.IProgressListener

/**
 * The internal constructor limits creation to this module, where RequestBuilder2 creates one per
 * builder.
 */
class RequestImpl<T> internal constructor() : IUpLoadRequest<T> {

    // HTTP 请求方法，默认 GET
    private var method: String = "GET"

    // 请求地址
    private var url: String = ""

    // 请求头
    private var headers: MutableMap<String, String>? = null

    // HTTP参数
    private var httpParams: MutableMap<String, String>? = null

    // 请求体
    private var body: Any? = null

    // 进度
    var progressListener: IProgressListener? = null
        private set

    // multipart / form-data
    var multiPartType: String? = null
        private set

    // multipart / form-data
    var multipartBodies: MutableList<IMultipartBody>? = null
        private set

    // type token
    lateinit var responseType: Type

    /**
     * Stays null until assigned, and while it is null, cancel and isCanceled both return false.
     */
    var call: Call? = null

    // 是否已请求过
    var executed = false

    // 超时时间
    var timeout: Long = 0

    override fun getUrl() = url

    override fun getMethod() = method

    override fun getHeaders() = headers

    fun getBody() = body

    override fun getHttpParams() = httpParams

    override fun getHeader(name: String) = headers?.get(name)

    override fun getHttpParam(name: String) = httpParams?.get(name)

    /**
     * A null map changes nothing. An empty map still creates the headers map, so getHeaders then
     * returns an empty map rather than null. Names already present are overwritten.
     */
    fun putHeaders(map: Map<String, String>?): RequestImpl<T> {
        map?.let {
            ensureHeaders()
            headers?.putAll(map)
        }
        return this
    }

    fun putHttpParams(map: Map<String, String>?): RequestImpl<T> {
        map?.let {
            ensureHttpParams()
            httpParams?.putAll(map)
        }
        return this
    }


    /**
     * A null value is skipped entirely, which leaves headers null if nothing else was added. A
     * repeated name replaces the earlier value.
     */
    fun putHeader(name: String, value: String?): RequestImpl<T> {
        value?.let {
            ensureHeaders()
            headers?.put(name, value)
        }
        return this
    }

    /**
     * Same rules as putHeader, applied to httpParams.
     */
    fun putHttpParam(name: String, value: String?): RequestImpl<T> {
        value?.let {
            ensureHttpParams()
            httpParams?.put(name, value)
        }
        return this
    }

    private fun ensureHeaders() {
        if (headers == null) {
            headers = mutableMapOf<String, String>()
        }
    }

    private fun ensureHttpParams() {
        if (httpParams == null) {
            httpParams = mutableMapOf<String, String>()
        }
    }


    fun addMultipartBody(args: IMultipartBody): RequestImpl<T> {
        if (multipartBodies == null) {
            multipartBodies = mutableListOf()
        }
        multipartBodies?.also { it.add(args) }
        return this
    }

    /**
     * An empty list still creates the multipart list, so multipartBodies becomes non-null with no
     * parts.
     */
    fun addMultipartBodies(args: List<IMultipartBody>): RequestImpl<T> {
        if (multipartBodies == null) {
            multipartBodies = mutableListOf()
        }
        multipartBodies?.also { it.addAll(args) }
        return this
    }

    fun withUrl(url: String): RequestImpl<T> {
        this.url = url
        return this
    }

    fun withMethod(method: String): RequestImpl<T> {
        this.method = method
        return this
    }

    fun withProgressListener(progressListener: IProgressListener): RequestImpl<T> {
        this.progressListener = progressListener
        return this
    }

    fun withMultiPartType(multiPartType: String): RequestImpl<T> {
        this.multiPartType = multiPartType
        return this
    }

    /**
     * Unlike the interface's setBody, this accepts null, which clears any body set earlier.
     */
    fun setRawBody(body: Any?) {
        this.body = body
    }

    override fun setBody(body: Any) {
        this.body = body
    }

    override fun addHeader(name: String, value: String?): RequestImpl<T> {
        return putHeader(name, value)
    }

    override fun addHeaders(headers: Map<String, String>?): RequestImpl<T> {
        return putHeaders(headers)
    }

    override fun setMethod(method: String): RequestImpl<T> {
        return withMethod(method)
    }

    override fun setUrl(url: String): RequestImpl<T> {
        return withUrl(url)
    }

    override fun addHttpParam(name: String, value: String?): RequestImpl<T> {
        return putHttpParam(name, value)
    }

    override fun addHttpParams(params: Map<String, String>?): RequestImpl<T> {
        return putHttpParams(params)
    }

    override fun setProgressListener(listener: IProgressListener): RequestImpl<T> {
        return withProgressListener(listener)
    }

    override fun execute(): IResponse<T>? {
        return RequestExecutor.execute(this)
    }

    override fun enqueue(callback: ICallback<T>) {
        RequestExecutor.enqueue(this, callback)
    }

    /**
     * Cancels through the stored Call, then reports okhttp's canceled state. With no Call, it does
     * nothing and returns false.
     */
    override fun cancel(): Boolean {
        call?.cancel()
        return call?.isCanceled() ?: false
    }

    override fun isCanceled() = call?.isCanceled() ?: false

    /**
     * Leaves out the body, multipart parts, timeout and progress listener.
     */
    override fun toString(): String {
        return "RequestImpl(mUrl='$url', mMethod='$method', mHeaders=$headers, " +
                "mParams=$httpParams, mIsExecuted=$executed,  " +
                "mMultiPartType=$multiPartType)"
    }
}
