/*
 * Zips files, estimates compressed sizes, and reads dates out of file names to sort or filter file
 * lists. Each name-date helper calls fileNameToDate, which strips a prefix and parses the rest
 * with the given DateFormat. toZipFileByMaxSize fills one archive through addFileToZip until a
 * size limit is reached, then appends the extra files. Streams are opened with the local use,
 * which closes them through closeFinally, and forEachBlock feeds each file's bytes to the zip
 * stream.
 */
package net.renvetro.file

import android.os.Build
import android.util.Log

import java.io.Closeable
import java.io.File
import java.io.FileOutputStream
import java.text.DateFormat
import java.text.ParseException
import java.util.Date
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

import kotlin.math.abs

import okio.buffer
import okio.source

private val epoch = Date(0L)

/**
 * Any existing archive at the target is deleted first, so the result holds exactly one entry named
 * after this file.
 */
internal fun File.toZipFile(targetDir: File, targetFileName: String = "$nameWithoutExtension.zip") {
    val targetFile = File(targetDir, targetFileName)
    if (targetFile.exists()) {
        targetFile.delete()
    }
    ZipOutputStream(FileOutputStream(targetFile)).use { zip ->
        zip.putNextEntry(ZipEntry(name))
        forEachBlock { bytes, i ->
            zip.write(bytes, 0, i)
        }
        zip.closeEntry()
    }
}

/**
 * The estimate assumes existing zips do not shrink and other files compress to 15%, so a 1000-byte
 * log predicts 150.
 */
internal fun File.predictCompressedSize(): Long = if (name.endsWith(".zip")) length() else (length() * 0.15f).toLong()

internal fun File.fileNameToDate(prefix: String, dateFormat: DateFormat): Date =
    try {
        // The name without extension loses everything up to the first occurrence of prefix before
        // parsing.
        dateFormat.parse(nameWithoutExtension.substringAfter(prefix))
    } catch (e: ParseException) {
        // Unparsable names map to time 0, so they sort as the oldest files and fall inside a range
        // only if it covers 0.
        epoch
    }

internal fun Array<File>.sortByFileNameDate(
    prefix: String,
    dateFormat: DateFormat,
    descending: Boolean
): List<File> =
    if (size == 0) emptyList() else sortedWith(object : Comparator<File> {
        override fun compare(lhs: File, rhs: File): Int =
            if (descending) {
                when {
                    lhs.fileNameToDate(prefix, dateFormat) <
                            rhs.fileNameToDate(prefix, dateFormat) -> 1
                    lhs.fileNameToDate(prefix, dateFormat) <=
                            rhs.fileNameToDate(prefix, dateFormat) -> 0
                    else -> -1
                }
            } else {
                // Ascending returns 1 only when lhs is strictly later, so earlier dates come
                // first.
                when {
                    lhs.fileNameToDate(prefix, dateFormat) >=
                            rhs.fileNameToDate(prefix, dateFormat) -> {
                        if (lhs.fileNameToDate(prefix, dateFormat) >
                            rhs.fileNameToDate(prefix, dateFormat)
                        )
                            1
                        else
                            0
                    }
                    else -> -1
                }
            }
    })

internal fun Array<File>.sortByFileNameDateTimePoint(
    timePoint: Long,
    prefix: String,
    dateFormat: DateFormat
): List<File> =
    if (size == 0) emptyList() else sortedWith(object : Comparator<File> {
        // Files whose name date is nearest timePoint come first, and equal distances give 0 so
        // sortedWith keeps their input order. Each comparison parses both names again.
        override fun compare(lhs: File, rhs: File): Int =
            when {
                abs(lhs.fileNameToDate(prefix, dateFormat).time - timePoint) <
                        abs(
                            rhs.fileNameToDate(
                                prefix,
                                dateFormat
                            ).time - timePoint
                        ) ->
                    -1
                abs(lhs.fileNameToDate(prefix, dateFormat).time - timePoint) >
                        abs(
                            rhs.fileNameToDate(
                                prefix,
                                dateFormat
                            ).time - timePoint
                        ) ->
                    1
                else -> 0
            }
    })

internal fun Collection<File>.filterByFileNameDateRange(
    timeRange: TimeRange,
    prefix: String,
    dateFormat: DateFormat
): List<File> =
    if (isEmpty()) emptyList() else filterTo(mutableListOf()) {
        val time = it.fileNameToDate(prefix, dateFormat).time
        // Both ends of the range are inclusive.
        time >= timeRange.startTime && time <= timeRange.endTime
    }

internal fun Collection<File>.toZipFileByMaxSize(
    targetZipFile: File,
    maxSize: Long,
    externalFiles: List<File>
): List<File> {
    return if (isEmpty()) {
        emptyList()
    } else {
        if (targetZipFile.exists()) {
            targetZipFile.delete()
        } else {
            // Missing parent directories are created before the stream opens the file.
            targetZipFile.parentFile.mkdirs()
            targetZipFile.createNewFile()
        }
        val copiedFiles = mutableListOf<File>()
        ZipOutputStream(FileOutputStream(targetZipFile)).use { zip ->
            for (file in this) {
                // Stops before a file whose estimate would push the archive past maxSize.
                // Otherwise the file is added, and the loop stops after it once the archive is
                // over maxSize. A missing file returns false, so the size check is skipped and the
                // loop moves on.
                if (targetZipFile.length() + file.predictCompressedSize() > maxSize
                    || (
                            addFileToZip(file, zip, copiedFiles)
                            && targetZipFile.length() > maxSize)
                ) {
                    break
                }
            }
            // The extra files are added after the limited ones and are never counted against
            // maxSize.
            for (file in externalFiles) {
                addFileToZip(file, zip, copiedFiles)
            }
            // Entries are never closed one by one. putNextEntry closes the previous one, and this
            // call closes the last.
            zip.closeEntry()
        }
        copiedFiles
    }
}

private fun addFileToZip(
    file: File,
    zip: ZipOutputStream,
    copiedFiles: MutableList<File>
): Boolean = if (file.exists()) {
    zip.putNextEntry(ZipEntry(file.name))
    file.forEachBlock { buffer, bytesRead ->
        zip.write(buffer, 0, bytesRead)
    }
    // Only files actually written are reported, so the caller learns which ones made it into the
    // archive.
    copiedFiles.add(file)
    true
} else {
    false
}

internal fun File.deleteWithoutException() =
    try {
        // Returns delete's own result, or false if it throws.
        delete()
    } catch (e: Throwable) {
        false
    }

internal fun File.forEachBlock(
    bufferSize: Int = 4096,
    action: (buffer: ByteArray, bytesRead: Int) -> Unit
) {
    val buffer = ByteArray(bufferSize.coerceAtMost(512))
    this.source().buffer().use { source ->
        var bytes = source.read(buffer)
        // Reading stops once read returns a non-positive count, which includes the -1 that okio
        // returns at end of stream.
        while (bytes > 0) {
            action(buffer, bytes)
            bytes = source.read(buffer)
        }
    }
}

// Runs the block and closes the resource afterwards through closeFinally.
internal inline fun <T : Closeable?, R> T.use(block: (T) -> R): R {
    var exception: Throwable? = null
    try {
        return block(this)
    } catch (e: Throwable) {
        exception = e
        throw e
    } finally {
        // When the runtime reports Kotlin 1.1 or later, closeFinally decides how close errors are
        // handled. Otherwise a failed close is ignored if the block already threw.
        if (KotlinVersion.CURRENT.isAtLeast(1, 1, 0)) {
            this.closeFinally(exception)
        } else if (this != null) {
            if (exception == null) {
                close()
            } else {
                try {
                    close()
                } catch (closeException: Throwable) {
                    // the original exception takes precedence
                }
            }
        }
    }
}

// Close failures are logged and rethrown; with a pending cause they are attached as suppressed where supported.
@PublishedApi
@SinceKotlin("1.1")
internal fun Closeable?.closeFinally(cause: Throwable?): Any = when {
    // Every branch yields Unit. Below API 19 a close failure with a pending cause is only logged,
    // and the block's exception keeps propagating from use.
    this == null -> Unit
    cause == null ->
        try {
            close()
            Unit
        } catch (closeException: Throwable) {
            Log.e("FileUtils", "closeFinally error", closeException)
            throw closeException
        }
    else ->
        try {
            close()
            Unit
        } catch (closeException: Throwable) {
            if (Build.VERSION.SDK_INT >= 19) {
                cause.addSuppressed(closeException)
                Unit
            } else {
                Log.e("FileUtils", "closeFinally error", closeException)
            }
        }
}
