/*
 * Computes MD5 digests as lowercase hex, either of a file read in 8 KB blocks or of a string's
 * UTF-8 bytes.
 */
package com.duowan.appupdatelib.utils

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.security.MessageDigest

object MD5Utils {
    @JvmStatic
    @Throws(IOException::class)
    fun getFileMD5String(file: File): String {
        val digest = MessageDigest.getInstance("MD5")
        FileInputStream(file).use { input ->
            val buffer = ByteArray(8 * 1024)
            var read: Int
            // Reads until read returns -1. Only the bytes read on each pass are hashed, so a short
            // final block adds no stale buffer data.
            while (input.read(buffer).also { read = it } != -1) {
                digest.update(buffer, 0, read)
            }
        }
        return toHex(digest.digest())
    }

    @JvmStatic
    fun getMD5String(text: String): String =
        toHex(MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8)))

    /**
     * %02x keeps leading zeros, so each byte gives two characters and a full digest gives 32.
     */
    private fun toHex(bytes: ByteArray): String = bytes.joinToString("") { "%02x".format(it) }
}
