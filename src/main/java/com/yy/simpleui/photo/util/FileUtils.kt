package com.yy.simpleui.photo.util

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import java.io.File

/**
 * File paths of picked or taken photos.
 */
object FileUtils {
    /**
     * The file path behind uri: a file uri's own path; for a content uri the media store's data
     * column, or else a copy of its content in the cache dir. Null when it can't be had.
     */
    @JvmStatic
    fun getPath(context: Context, uri: Uri?): String? {
        if (uri == null) return null
        if (ContentResolver.SCHEME_FILE == uri.scheme || uri.scheme == null) return uri.path
        if (ContentResolver.SCHEME_CONTENT != uri.scheme) return null
        try {
            context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use { cursor ->
                val index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
                if (index >= 0 && cursor.moveToFirst()) {
                    cursor.getString(index)?.let { if (File(it).exists()) return it }
                }
            }
        } catch (e: Exception) {
            // no data column: copy the content below
        }
        return try {
            val input = context.contentResolver.openInputStream(uri) ?: return null
            val name = uri.lastPathSegment?.substringAfterLast('/')?.takeIf { it.isNotEmpty() } ?: "picked"
            val target = File(context.cacheDir, "uphoto_" + System.currentTimeMillis() + "_" + name)
            input.use { inp -> target.outputStream().use { inp.copyTo(it) } }
            target.absolutePath
        } catch (e: Exception) {
            null
        }
    }
}
