/*
 * Builds paths inside a media folder of the app's external cache directory, ending with a
 * separator; getMediaFilePath adds the name and .pcm, so "a" gives .../media/a.pcm.
 */
package com.dorvarex.velsanor.mediaservice

import com.dorvarex.velsanor.framework.util.ContextHolder
import java.io.File

object MediaPathUtil {
    fun getMediaDir(): String = StringBuilder().run {
        append(ContextHolder.getContext()?.externalCacheDir?.absolutePath)
        append(File.separator)
        append("media")
        append(File.separator)
        toString()
    }

    fun getMediaFilePath(fileName: String): String {
        return "${getMediaDir()}$fileName.pcm"
    }
}
