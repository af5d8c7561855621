// Stand-in for SVGAPlayer (com.opensource.svgaplayer, not served): reads an .svga movie from the
// app's assets or a URL on a worker thread and answers on the main thread with its view box, frame
// rate and frame count (2.x: zlib-deflated protobuf MovieEntity; 1.x: zip with movie.binary or
// movie.spec), or onError when it can't be read.
package com.opensource.svgaplayer

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.protobuf.CodedInputStream
import com.google.protobuf.WireFormat
import com.opensource.svgaplayer.entities.SVGARect
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors
import java.util.zip.InflaterInputStream
import java.util.zip.ZipInputStream
import org.json.JSONObject

class SVGAParser(context: Context?) {

    private val context: Context? = context?.applicationContext

    interface ParseCompletion {
        fun onComplete(videoItem: SVGAVideoEntity)
        fun onError()
    }

    fun decodeFromAssets(name: String, callback: ParseCompletion?) {
        val ctx = context
        if (ctx == null) {
            post { callback?.onError() }
            return
        }
        decode(callback) { ctx.assets.open(name).use { it.readBytes() } }
    }

    /**
     * Every call downloads again, with fixed 20 second timeouts; unlike SVGAPlayer, which keeps
     * downloaded movies in a cache keyed by the URL, nothing is cached here.
     */
    fun decodeFromURL(url: URL, callback: ParseCompletion?) {
        decode(callback) {
            val connection = url.openConnection() as HttpURLConnection
            try {
                connection.connectTimeout = 20_000
                connection.readTimeout = 20_000
                connection.inputStream.use { it.readBytes() }
            } finally {
                connection.disconnect()
            }
        }
    }

    fun decodeFromInputStream(inputStream: InputStream, callback: ParseCompletion?, closeInputStream: Boolean = false) {
        decode(callback) {
            try {
                inputStream.readBytes()
            } finally {
                if (closeInputStream) inputStream.close()
            }
        }
    }

    fun parse(assetsName: String, callback: ParseCompletion?) = decodeFromAssets(assetsName, callback)

    fun parse(url: URL, callback: ParseCompletion?) = decodeFromURL(url, callback)

    private fun decode(callback: ParseCompletion?, read: () -> ByteArray) {
        worker.execute {
            val entity = try {
                parseMovie(read())
            } catch (e: Exception) {
                null
            }
            post {
                if (entity != null) callback?.onComplete(entity) else callback?.onError()
            }
        }
    }

    private fun post(block: () -> Unit) {
        mainHandler.post(block)
    }

    companion object {
        private val worker = Executors.newCachedThreadPool()
        private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

        /**
         * Either format yields only the view box, frame rate and frame count; the images, sprites
         * and audio that SVGAPlayer also decodes into its SVGAVideoEntity are skipped.
         */
        internal fun parseMovie(bytes: ByteArray): SVGAVideoEntity {
            if (bytes.size > 4 && bytes[0] == 'P'.code.toByte() && bytes[1] == 'K'.code.toByte()) {
                ZipInputStream(ByteArrayInputStream(bytes)).use { zip ->
                    var spec: String? = null
                    while (true) {
                        val entry = zip.nextEntry ?: break
                        when (entry.name.substringAfterLast('/')) {
                            "movie.binary" -> return parseMovieEntity(zip.readBytes())
                            "movie.spec" -> spec = String(zip.readBytes(), Charsets.UTF_8)
                        }
                    }
                    return parseMovieSpec(spec ?: throw IllegalArgumentException("no movie in zip"))
                }
            }
            return parseMovieEntity(InflaterInputStream(ByteArrayInputStream(bytes)).use { it.readBytes() })
        }

        /** MovieEntity field 2 is MovieParams: viewBoxWidth(1) viewBoxHeight(2) fps(3) frames(4). */
        private fun parseMovieEntity(bytes: ByteArray): SVGAVideoEntity {
            val input = CodedInputStream.newInstance(bytes)
            var width = 0.0
            var height = 0.0
            var fps = 20
            var frames = 0
            while (true) {
                val tag = input.readTag()
                if (tag == 0) break
                if (WireFormat.getTagFieldNumber(tag) == 2 && WireFormat.getTagWireType(tag) == WireFormat.WIRETYPE_LENGTH_DELIMITED) {
                    val params = CodedInputStream.newInstance(input.readByteArray())
                    while (true) {
                        val ptag = params.readTag()
                        if (ptag == 0) break
                        when (WireFormat.getTagFieldNumber(ptag)) {
                            1 -> width = params.readFloat().toDouble()
                            2 -> height = params.readFloat().toDouble()
                            3 -> fps = params.readInt32()
                            4 -> frames = params.readInt32()
                            else -> params.skipField(ptag)
                        }
                    }
                } else {
                    input.skipField(tag)
                }
            }
            return SVGAVideoEntity(SVGARect(0.0, 0.0, width, height), fps, frames)
        }

        private fun parseMovieSpec(spec: String): SVGAVideoEntity {
            val movie = JSONObject(spec).getJSONObject("movie")
            val viewBox = movie.optJSONObject("viewBox")
            return SVGAVideoEntity(
                SVGARect(0.0, 0.0, viewBox?.optDouble("width", 0.0) ?: 0.0, viewBox?.optDouble("height", 0.0) ?: 0.0),
                movie.optInt("fps", 20),
                movie.optInt("frames", 0)
            )
        }
    }
}
