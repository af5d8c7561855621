/*
 * Provides helpers for the music API and for lyric files: HMAC-SHA256 and lowercase hex SHA-256
 * over UTF-8 text, Rx consumers that turn a response string into Gson's generic object tree or
 * forward an error, and a lyric loader. The loader reuses a cached file or downloads one through
 * the file transfer service from Axis, then reports the file's absolute path.
 */
package com.dorvarex.velsanor.txmusic.service

import android.content.Context
import android.text.TextUtils

import com.google.gson.Gson

import io.reactivex.functions.Consumer

import java.io.File
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.security.MessageDigest

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import tv.athena.core.axis.Axis
import tv.athena.filetransfer.api.DownloadInfo
import tv.athena.filetransfer.api.IFileTransferCallback
import tv.athena.filetransfer.api.IFileTransferService
import tv.athena.klog.api.KLog
import tv.athena.util.storage.StorageUtils

object MusicUtil {
    private val UTF8: Charset = StandardCharsets.UTF_8
    fun getCharset(): Charset {
        return UTF8
    }

    /**
     * Returns the raw 32-byte MAC of msg's UTF-8 bytes, and SecretKeySpec throws
     * IllegalArgumentException for a null or empty secretKey.
     */
    @Throws(Exception::class)
    fun hmacSha256(secretKey: ByteArray?, msg: String): ByteArray {
        val mac = Mac.getInstance("HmacSHA256")
        val keySpec = SecretKeySpec(secretKey, mac.algorithm)
        mac.init(keySpec)
        return mac.doFinal(msg.toByteArray(UTF8))
    }

    /**
     * Digests the UTF-8 bytes of s, which gives 64 hex characters for the 32-byte result.
     */
    @Throws(Exception::class)
    fun sha256Hex(s: String): String {
        val md = MessageDigest.getInstance("SHA-256")
        return toHex(md.digest(s.toByteArray(UTF8))).lowercase()
    }

    fun toHex(bytes: ByteArray): String {
        val buf = StringBuilder(bytes.size * 2)
        for (b in bytes) {
            // Masking with 0xff maps the signed byte to 0..255 so that %02x prints exactly two
            // digits, e.g. byte -1 prints ff and byte 10 prints 0a.
            buf.append(String.format("%02x", b.toInt() and 0xff))
        }
        return buf.toString()
    }

    /**
     * Gson with Any yields maps, lists, strings, doubles or booleans, a null s yields null, and
     * malformed JSON throws out of accept before callback runs.
     */
    class JsonConsumer(val callback:((Any?)->Unit)?): Consumer<String> {
        override fun accept(s: String?) {
            KLog.debug("TencentCloudAPITC3", "TencentCloudAPITC3 request json: $s")
            val groceries = Gson()
            val jsonObject = groceries.fromJson(s, Any::class.java)
            KLog.debug("TencentCloudAPITC3", "TencentCloudAPITC3 object $jsonObject")
            callback?.invoke(jsonObject)
        }
    }

    class ErrorConsumer(val callback:((Throwable)->Unit)?): Consumer<Throwable> {
        override fun accept(throwable: Throwable?) {
            KLog.debug("TAG", "IMusicHttpService request json: $throwable")
            // A null throwable throws NullPointerException here rather than reaching callback.
            callback?.invoke(throwable!!)
        }
    }

    // Uses the cached lyric file when present, otherwise downloads it into the lyric directory.
    fun loadLyric(context:Context, url:String, musicId:String, callback: ((String)->Unit)) {
        // An empty url returns without invoking callback, even when a cached file exists.
        if (TextUtils.isEmpty(url)) {
            return
        }
        // Files are keyed by musicId alone, so a different url for the same musicId still reuses
        // the cached file.
        val path = StorageUtils.getCacheDir(context, true, "lyric").absolutePath
        val file = File(path, musicId)
        KLog.info("TencentCloudAPITC3", "filePath:" + file.absolutePath)
        // Any existing file named musicId counts as cached and is handed back synchronously on the
        // caller's thread. A download reports back later through Dispatchers.Main.
        if (file.exists()) {
            callback.invoke(file.absolutePath)
        } else {
            GlobalScope.launch(Dispatchers.IO) {
                val downloadInfo = DownloadInfo(url, path, musicId, false)
                Axis.getService(IFileTransferService::class.java)!!.downloadFile(downloadInfo, object :IFileTransferCallback {
                    override fun onComplete(s: String) {
                        KLog.info("TencentCloudAPITC3", "onComplete string " + s)
                        GlobalScope.launch(Dispatchers.Main) {
                            val filepath = File(downloadInfo.filePath, downloadInfo.fileName).absolutePath
                            callback.invoke(filepath)
                        }
                    }

                    // Failures are only logged, so callback is never invoked for this download.
                    override fun onFailure(errorCode: Int, errorInfo: String) {
                        KLog.error("TencentCloudAPITC3", "[loadVoice] download failed:$errorCode,$errorInfo")
                    }

                    override fun onProgressChange(progress: Int) {
                        KLog.info("TencentCloudAPITC3", "onProgressChange " + progress)
                    }

                    override fun onPaused() {
                        KLog.info("TencentCloudAPITC3", "onPaused" )
                    }

                    override fun onCanceled() {
                        KLog.info("TencentCloudAPITC3", "onCanceled" )
                    }
                })
            }
        }
    }
}
