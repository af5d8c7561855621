package com.yy.simpleui.util

import android.content.Context
import android.net.Uri
import com.yy.simpleui.photo.util.FileUtils

/**
 * Paths of files chosen through the system picker.
 */
object FileChooser {
    @JvmStatic
    fun getAbsolutePathFromUri(context: Context?, uri: Uri): String? =
        context?.let { FileUtils.getPath(it, uri) }
}
