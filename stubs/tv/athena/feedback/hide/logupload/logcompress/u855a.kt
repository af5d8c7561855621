// Stand-in for the Athena feedback log compressor (not served), under the garbled names its callers
// use: 꿽() is the compressor; 胂(archive, dir) unpacks a zip into dir; 꿽(files, level, dir) packs
// the files into one zip in dir and answers (0, its path), or (error, "") on failure.
package tv.athena.feedback.hide.logupload.logcompress

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import java.util.zip.ZipOutputStream

class u855a private constructor() {

    fun 胂(archive: File, dir: String) {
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

    fun 꿽(files: List<File>, level: Int, dir: String): Pair<Int, String> {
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
        private val instance = u855a()

        @JvmStatic
        fun 꿽(): u855a = instance
    }
}
