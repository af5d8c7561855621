// Stand-in for the Athena feedback log compressor (not served): getInstance() is the compressor;
// decompress(archive, dir) unpacks a zip into dir; compressFiles(files, level, dir) packs the files
// into one zip in dir and answers (0, its path), or (error, "") on failure.
package tv.athena.feedback.hide.logupload.logcompress

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import java.util.zip.ZipOutputStream

class LogCompress private constructor() {

    fun decompress(archive: File, dir: String) {
        val target = File(dir).apply { mkdirs() }
        ZipInputStream(FileInputStream(archive)).use { input ->
            while (true) {
                val entry = input.nextEntry ?: break
                val out = File(target, File(entry.name).name)
                if (!entry.isDirectory) {
                    FileOutputStream(out).use { input.copyTo(it) }
                }
            }
        }
    }

    fun compressFiles(files: List<File>, level: Int, dir: String): Pair<Int, String> {
        return try {
            val zip = File(dir, "log_${System.currentTimeMillis()}.zip")
            ZipOutputStream(FileOutputStream(zip)).use { out ->
                if (level in 0..9) out.setLevel(level)
                for (file in files) {
                    if (!file.isFile) continue
                    out.putNextEntry(ZipEntry(file.name))
                    FileInputStream(file).use { it.copyTo(out) }
                    out.closeEntry()
                }
            }
            Pair(0, zip.absolutePath)
        } catch (e: Exception) {
            Pair(-1, "")
        }
    }

    companion object {
        private val instance = LogCompress()

        @JvmStatic
        fun getInstance(): LogCompress = instance
    }
}
