/*
 * execute runs a request on the caller's thread, while enqueue hands it to OkHttp's threads. Both
 * first pass the request through every interceptor and build the OkHttp request from the
 * RequestImpl's method, url, params, headers and body. They then report the return code and time
 * when a report code is set. The shared client is rebuilt from HttpConfigImpl whenever apply() is
 * called.
 */
package tv.athena.http

import com.google.gson.Gson
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Type
import java.net.InetAddress
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Dns
import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okio.buffer
import tv.athena.http.api.IResponse
import tv.athena.http.api.callback.ICallback
import tv.athena.util.hiido.HiidoReporter

/**
 * Runs a RequestImpl through OkHttp: the configured interceptors first, then the call; the body
 * is converted to the request's response type (String, InputStream, ByteArray, else JSON).
 */
internal object RequestExecutor {

    /**
     * Serializes non-String body objects and parses JSON responses of any other type.
     */
    private val gson = Gson()

    private val JSON = MediaType.parse("application/json; charset=utf-8")

    /**
     * Volatile, so a client rebuilt on one thread is seen by requests started on others; calls
     * already made keep the client they were built on.
     */
    @Volatile
    private var client: OkHttpClient = OkHttpClient()

    fun rebuildClient() {
        val builder = OkHttpClient.Builder()
        val timeout = HttpConfigImpl.timeoutMs
        if (timeout > 0) {
            builder.connectTimeout(timeout, TimeUnit.MILLISECONDS)
                .readTimeout(timeout, TimeUnit.MILLISECONDS)
                .writeTimeout(timeout, TimeUnit.MILLISECONDS)
        }
        HttpConfigImpl.hostnameVerifier?.let { builder.hostnameVerifier(it) }
        HttpConfigImpl.dns?.let { dns ->
            builder.dns(object : Dns {
                // Falls back to the system resolver when the configured IDns returns null for the
                // host.
                override fun lookup(hostname: String): MutableList<InetAddress> =
                    dns.lookup(hostname) ?: Dns.SYSTEM.lookup(hostname)
            })
        }
        client = builder.build()
    }

    fun <T> execute(request: RequestImpl<T>): IResponse<T>? {
        // Null when an interceptor refused the request; no call is made in that case.
        if (!intercept(request)) return null
        val call = newCall(request)
        val start = System.currentTimeMillis()
        val response = try {
            call.execute()
        } catch (e: IOException) {
            // A failed call is reported with code "-1" before the exception is rethrown to the
            // caller.
            report(request, start, "-1")
            throw e
        }
        report(request, start, response.code().toString())
        // An InputStream result stays open so the caller can read it, and the caller must close
        // it. Every other type is read fully and closed here.
        return toResponse(request, response, closeAfter = request.responseType != InputStream::class.java)
    }

    fun <T> enqueue(request: RequestImpl<T>, callback: ICallback<T>) {
        if (!intercept(request)) {
            // A refused request fails through the callback instead of returning null.
            callback.onFailure(request, IOException("request stopped by an interceptor: ${request.getUrl()}"))
            return
        }
        // A url that OkHttp cannot parse throws in newCall and reaches the callback as a failure.
        val call = try {
            newCall(request)
        } catch (e: Exception) {
            callback.onFailure(request, e)
            return
        }
        val start = System.currentTimeMillis()
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                report(request, start, "-1")
                callback.onFailure(request, e)
            }

            override fun onResponse(call: Call, response: Response) {
                report(request, start, response.code().toString())
                val converted = try {
                    // Not closed during conversion, because the callback may still read an
                    // InputStream result.
                    toResponse(request, response, closeAfter = false)
                } catch (e: Exception) {
                    response.close()
                    callback.onFailure(request, e)
                    return
                }
                try {
                    callback.onResponse(converted)
                } finally {
                    // Closed once onResponse returns, so a streamed body can be read only inside
                    // the callback.
                    response.close()
                }
            }
        })
    }

    /**
     * Stops at the first interceptor that returns false; later ones do not run.
     */
    private fun intercept(request: RequestImpl<*>): Boolean =
        HttpConfigImpl.interceptors.all { it.intercept(request) }

    private fun newCall(request: RequestImpl<*>): Call {
        val call = client.newCall(toOkRequest(request))
        request.call = call
        request.executed = true
        return call
    }

    private fun toOkRequest(request: RequestImpl<*>): Request {
        val method = request.getMethod().uppercase()
        val params = request.getHttpParams()
        val urlBuilder = (HttpUrl.parse(request.getUrl()) ?: throw IllegalArgumentException("bad url: ${request.getUrl()}")).newBuilder()
        // GET and HEAD carry the params as query parameters and send no body; other methods put
        // the params into the body.
        val body: RequestBody? = if (method == "GET" || method == "HEAD") {
            params?.forEach { (k, v) -> urlBuilder.addQueryParameter(k, v) }
            null
        } else {
            val content = bodyOf(request, params)
            val listener = request.progressListener
            if (listener == null) content else ProgressBody(content, listener)
        }
        val builder = Request.Builder().url(urlBuilder.build()).method(method, body)
        // header() replaces an earlier value of the same name instead of adding a second one.
        request.getHeaders()?.forEach { (k, v) -> builder.header(k, v) }
        return builder.build()
    }

    private fun bodyOf(request: RequestImpl<*>, params: Map<String, String>?): RequestBody {
        val parts = request.multipartBodies
        // Multipart parts take precedence over a raw body, and a raw body takes precedence over a
        // form of the params.
        if (!parts.isNullOrEmpty()) {
            // Defaults to multipart/form-data, and falls back to FORM when the given type does not
            // parse.
            val multipart = MultipartBody.Builder()
                .setType(MediaType.parse(request.multiPartType ?: "multipart/form-data") ?: MultipartBody.FORM)
            params?.forEach { (k, v) -> multipart.addFormDataPart(k, v) }
            parts.forEach { part ->
                val file = part.file
                if (file != null) {
                    multipart.addFormDataPart(
                        part.name, part.fileName ?: file.name,
                        RequestBody.create(MediaType.parse(part.contentType ?: "application/octet-stream"), file)
                    )
                } else {
                    // A part without a file is sent as a text field, which is empty when the part
                    // has no value.
                    multipart.addFormDataPart(part.name, part.value ?: "")
                }
            }
            return multipart.build()
        }
        val raw = request.getBody()
        if (raw != null) {
            // A String is sent as JSON text as it is, a ByteArray as binary, and any other object
            // as Gson JSON.
            return when (raw) {
                is RequestBody -> raw
                is ByteArray -> RequestBody.create(MediaType.parse("application/octet-stream"), raw)
                is String -> RequestBody.create(JSON, raw)
                else -> RequestBody.create(JSON, gson.toJson(raw))
            }
        }
        val form = FormBody.Builder()
        params?.forEach { (k, v) -> form.add(k, v) }
        return form.build()
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> toResponse(request: RequestImpl<T>, response: Response, closeAfter: Boolean): IResponse<T> {
        try {
            val type: Type = request.responseType
            val body = response.body()
            // A responseType of a data class parses the body as JSON into that class; an empty
            // body gives a null result instead of a parse error.
            val result: Any? = when {
                body == null -> null
                type == String::class.java -> body.string()
                // The stream reads straight from the connection, which is why execute leaves it
                // open.
                type == InputStream::class.java -> body.byteStream()
                type == ByteArray::class.java -> body.bytes()
                else -> body.string().let { text -> if (text.isEmpty()) null else gson.fromJson<Any>(text, type) }
            }
            val headers = linkedMapOf<String, String>()
            // Names are stored lowercased, each with the last value OkHttp holds for it, so
            // ResponseImpl can look them up in any case.
            response.headers().names().forEach { name -> response.header(name)?.let { headers[name.lowercase()] = it } }
            return ResponseImpl(response.code(), result as T?, headers)
        } finally {
            if (closeAfter) response.close()
        }
    }

    private fun report(request: RequestImpl<*>, start: Long, code: String) {
        val sCode = HttpConfigImpl.sCode
        // Reporting stays off while no report code is configured.
        if (sCode > 0) {
            val uri = HttpUrl.parse(request.getUrl())?.encodedPath() ?: request.getUrl()
            HiidoReporter.reportReturnCode(sCode, uri, System.currentTimeMillis() - start, code)
        }
    }

    /** Reports the bytes written of the body to the request's progress listener. */
    private class ProgressBody(
        private val body: RequestBody,
        private val listener: tv.athena.http.api.callback.IProgressListener
    ) : RequestBody() {
        override fun contentType(): MediaType? = body.contentType()

        override fun contentLength(): Long = body.contentLength()

        override fun writeTo(sink: okio.BufferedSink) {
            // Can be -1 when the body's length is unknown; the listener receives it as it is.
            val total = contentLength()
            val counting = object : okio.ForwardingSink(sink) {
                var written = 0L
                override fun write(source: okio.Buffer, byteCount: Long) {
                    super.write(source, byteCount)
                    written += byteCount
                    // Called after each chunk reaches the real sink, with the running total, for
                    // example 8192 and then 16384 of 20000.
                    listener.onProgressChange(written, total)
                }
            }
            val buffered = counting.buffer()
            body.writeTo(buffered)
            // The flush pushes the last buffered bytes through the counting sink, so the final
            // progress reaches the total.
            buffered.flush()
        }
    }

    private class ResponseImpl<T>(
        private val statusCode: Int,
        private val result: T?,
        private val headers: Map<String, String>
    ) : IResponse<T> {
        override fun getStatusCode(): Int = statusCode

        override fun getResult(): T? = result

        /**
         * Lowercases the name to match the stored keys, so lookups ignore case.
         */
        override fun getHeader(name: String): String? = headers[name.lowercase()]

        override fun getHeaders(): Map<String, String> = headers

        override fun toString(): String = "Response(statusCode=$statusCode)"
    }
}
