package com.duowan.appupdatelib.utils

import android.content.Context
import com.duowan.appupdatelib.UpdateManager
import java.io.File

/** Where downloaded APKs and patches are kept: a folder of the app's external files (or files) dir. */
object UpdateFileUtils {
    @JvmStatic
    val instance: UpdateFileUtils
        get() = this

    fun getCacheDir(context: Context, dirName: String): File {
        val root = context.getExternalFilesDir(null) ?: context.filesDir
        return File(root, dirName).apply { mkdirs() }
    }

    /** An empty name (no source package, no patch) gives an empty path, not the folder. */
    fun getDownloadApk(cacheDir: String, fileName: String): File =
        if (fileName.isEmpty()) File("") else File(getCacheDir(UpdateManager.getAppContext(), cacheDir), fileName)

    /** Creates the file at path (and its folders) and returns it. */
    fun getApkFile(path: String): File? {
        val file = File(path)
        file.parentFile?.mkdirs()
        if (!file.exists()) file.createNewFile()
        return file
    }
}
