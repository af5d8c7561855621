package com.dorvarex.velsanor.im.util

import com.dorvarex.velsanor.framework.util.BasicConfig
import java.io.File

/**
 * IM 文件目录
 */
object FilePathUtils {

    /** Directory for downloaded voice messages (created when missing). */
    fun getAudioCacheDir(): String {
        val dir = File(BasicConfig.getAppContext().cacheDir, "im_audio")
        if (!dir.exists()) dir.mkdirs()
        return dir.absolutePath
    }
}
