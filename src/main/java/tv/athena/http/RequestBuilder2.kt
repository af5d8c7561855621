/*
 * Builds a RequestImpl in steps. Headers, HTTP params, method, body and multipart parts go
 * straight into one RequestImpl that is created with the builder, while query parameters collect
 * as text in paramBuilder. build() joins overrideUrl, or baseUrl when no override is set, with
 * those parameters and stores the result as the request's URL.
 */
package tv.athena.http

import android.util.Log
import tv.athena.http.api.IMultipartBody

class RequestBuilder2<T> {

    private var baseUrl: String = ""
    private var overrideUrl: String? = null
    private val urlBuilder = StringBuilder()
    private val paramBuilder = StringBuilder()
    /**
     * Every setter that forwards here changes this one instance, and build() returns this same
     * instance rather than a copy.
     */
    private var request = RequestImpl<T>()

    fun setOverrideUrl(url: String?) {
        this.overrideUrl = url
    }

    fun addMultipartBody(args: IMultipartBody): RequestBuilder2<T> {
        request.addMultipartBody(args)
        return this
    }

    fun addMultipartBodies(args: List<IMultipartBody>): RequestBuilder2<T> {
        request.addMultipartBodies(args)
        return this
    }

    /**
     * Each entry is written as key=value& in the map's iteration order, and keys and values are
     * appended as given, without encoding.
     */
    fun addParams(params: MutableMap<String, String>): RequestBuilder2<T> {
        params.entries.forEach { entry ->
            paramBuilder.append(entry.key).append("=").append(entry.value).append("&")
        }
        return this
    }


    fun addParam(name: String, value: String): RequestBuilder2<T> {
        paramBuilder.append(name).append("=").append(value).append("&")
        return this
    }

    fun addHttpParams(params: MutableMap<String, String>): RequestBuilder2<T> {
        request.putHttpParams(params)
        return this
    }

    fun addHttpParam(name: String, value: String): RequestBuilder2<T> {
        request.putHttpParam(name, value)
        return this
    }

    fun setUrl(url: String): RequestBuilder2<T> {
        Log.e("HttpService:", "builder   --url:$url")
        this.baseUrl = url
        return this
    }

    fun addHeader(name: String, value: String): RequestBuilder2<T> {
        request.putHeader(name, value)
        return this
    }

    fun addHeaders(headers: Map<String, String>): RequestBuilder2<T> {
        request.putHeaders(headers)
        return this
    }

    fun setMethod(method: String): RequestBuilder2<T> {
        request.withMethod(method)
        return this
    }

    fun setMultiPartType(multiPartType: String): RequestBuilder2<T> {
        request.withMultiPartType(multiPartType)
        return this
    }

    fun setBody(body: Any): RequestBuilder2<T> {
        request.setRawBody(body)
        return this
    }

    fun build(): RequestImpl<T> {
        val url = buildUrl()
        request.withUrl(url)
        return request
    }

    private fun buildUrl(): String {
        val b = urlBuilder
        // apply returns the non-null override itself, so the elvis branch runs only when
        // overrideUrl is null.
        overrideUrl?.apply { b.append(this) } ?: let {
            b.append(baseUrl)
        }
        if (paramBuilder.isNotEmpty()) {
            if (!b.contains("?")) {
                b.append("?")
            } else if (!b.endsWith('?') && !b.endsWith('&')) {
                b.append("&")
            }
            // Drops the trailing & left by the last addParam or addParams entry.
            paramBuilder.deleteCharAt(paramBuilder.length - 1)
            b.append(paramBuilder)
        }
        return b.toString()
    }
}
