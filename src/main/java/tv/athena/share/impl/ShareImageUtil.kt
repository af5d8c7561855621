/*
 * Provides helpers for sharing images. A lazily built background executor and a main-thread
 * handler let the decode and save tasks run off the main thread and deliver their results on it.
 * The object also loads bitmaps synchronously with downsampling and saves bitmaps under external
 * storage. It turns file and content URIs into local files, copying content into the app directory
 * when no usable path exists, and it looks up installed packages and string resources by name.
 */
package tv.athena.share.impl

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executor
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import tv.athena.klog.api.KLog
import tv.athena.util.FileUtil
import tv.athena.util.RuntimeInfo

internal object ShareImageUtil {
    internal var tag = "ShareCommonUtil"

    private const val imageFolderName = "AthenaShareImage"

    /**
     * Computed once, on first use of the object: the external storage root plus the app name;
     * saveBitmapToLocal writes into shareDir beneath it.
     */
    private val baseDir =
        Environment.getExternalStorageDirectory().path + "/" + RuntimeInfo.appName + "/"
    private val shareDir = baseDir + "AcmeAthenaShare/"

    private var executor: Executor? = null

    /**
     * Synchronized so that concurrent first calls build only one pool. Because the queue is
     * unbounded, the pool does not grow past its two core threads, and extra tasks wait in the
     * queue.
     */
    @Synchronized
    fun getExecutor(): Executor {
        if (executor == null) {
            executor = ThreadPoolExecutor(2, 3, 0, TimeUnit.SECONDS, LinkedBlockingQueue<Runnable>())
        }
        return executor!!
    }

    /**
     * The tasks and CheckCallback post their callbacks through this main-thread handler.
     */
    internal val mainHandler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun isPackageInstalled(packageName: String): Boolean {
        // Scans every installed package for an exact name match; a null list counts as not
        // installed.
        val info = RuntimeInfo.getContext().packageManager.getInstalledPackages(0)
        if (info != null) {
            for (i in info.indices) {
                val pn = info[i].packageName
                if (pn == packageName) {
                    return true
                }
            }
        }
        return false
    }

    @Throws(Exception::class)
    fun loadBitmapAsync(uri: Uri, maxSize: Int, callback: (Bitmap?) -> Unit) {
        // Only queues the work; the callback later runs on the main thread.
        getExecutor().execute(DecodeBitmapTask(maxSize, callback, uri))
    }

    /**
     * 在执行该方法时注意这是一个IO密集型操作，不能再主线程调用。
     * 可以使用[loadBitmapAsync]方法。
     */
    @Throws(Exception::class)
    fun loadBitmap(uri: Uri, maxSize: Int): Bitmap? {
        // Follows the same steps as DecodeBitmapTask but returns the result directly, and
        // exceptions reach the caller instead of becoming null.
        var bitmap: Bitmap? = null
        if (uri.scheme == "https" || uri.scheme == "http") {
            // Remote images are decoded at full size; maxSize limits only non-web URIs.
            val inputStream = openUrlStream(URL(uri.toString()))
            if (inputStream != null) {
                bitmap = inputStream.use { BitmapFactory.decodeStream(it) }
            }
        } else {
            var inputStream = RuntimeInfo.getContext().contentResolver.openInputStream(uri)
            val opts1 = BitmapFactory.Options()
            opts1.inJustDecodeBounds = true
            opts1.inDither = true
            opts1.inPreferredConfig = Bitmap.Config.ARGB_8888
            BitmapFactory.decodeStream(inputStream, null, opts1)
            inputStream?.close()
            // -1 means the bounds pass failed, so null is returned.
            if (opts1.outWidth != -1 && opts1.outHeight != -1) {
                val max = if (opts1.outHeight > opts1.outWidth) {
                    opts1.outHeight
                } else {
                    opts1.outWidth
                }
                var be = 1.0
                if (max > maxSize) {
                    // Example: a 4096x2048 image with maxSize 1024 gives be = 4.0 and an
                    // inSampleSize of 4, so the decoded bitmap is 1024x512.
                    be = (max / maxSize).toDouble()
                }
                val opts2 = BitmapFactory.Options()
                opts2.inSampleSize = calculateSampleSize(be)
                opts2.inDither = true
                opts2.inPreferredConfig = Bitmap.Config.ARGB_8888
                // The bounds pass consumed the first stream, so the URI is opened again.
                inputStream = RuntimeInfo.getContext().contentResolver.openInputStream(uri)
                bitmap = BitmapFactory.decodeStream(inputStream, null, opts2)
                inputStream?.close()
            }
        }
        return bitmap
    }

    @Throws(Exception::class)
    fun openUrlStream(url: URL): InputStream? {
        // Only the connect timeout is set. Reading conn.inputStream throws for error statuses, and
        // any other non-200 status yields null.
        val conn = url.openConnection() as HttpURLConnection
        conn.connectTimeout = 5000
        conn.requestMethod = "GET"
        val inputStream = conn.inputStream
        return if (conn.responseCode == 200) inputStream else null
    }

    /**
     * Rounds n down and keeps its highest power of two, the form BitmapFactory uses for
     * inSampleSize. For example, 5.7 gives 4, and anything below 1 gives 1, because
     * highestOneBit(0) is 0.
     */
    internal fun calculateSampleSize(n: Double): Int {
        var n = n
        var i = 1
        n = Math.floor(n)
        val nDouble = n
        val intBit = Integer.highestOneBit(nDouble.toInt())
        if (intBit != 0) {
            i = intBit
        }
        return i
    }

    /**
     * Bitmap转字节数组
     *
     * @param needRecycle 是否将bitmap回收
     */
    fun bitmapToPngBytes(bmp: Bitmap, needRecycle: Boolean): ByteArray {
        val baos = ByteArrayOutputStream()
        // PNG is lossless, so the quality value of 100 has no effect; recycling happens only after
        // compress has written every byte.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, baos)
        if (needRecycle) {
            bmp.recycle()
        }
        val result = baos.toByteArray()
        try {
            baos.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return result
    }

    fun uriToFile(uri: Uri?): File? {
        var file: File? = null
        if (uri == null) {
            return null
        }
        val scheme = uri.scheme
        // Only the file and content schemes produce a file; a null URI, a null scheme or any other
        // scheme yields null.
        when (scheme.orEmpty()) {
            "file" -> {
                // The path is used as it is, without checking that the file exists.
                file = File(uri.path)
            }
            "content" -> {
                file = getFileFromContentUri(uri, RuntimeInfo.getContext())
            }
            else -> {
            }
        }
        return file
    }

    private fun getFileFromContentUri(contentUri: Uri?, context: Context): File? {
        if (contentUri == null) {
            return null
        }
        var file: File?
        var filePath: String? = null
        // DATA may hold a direct filesystem path; DISPLAY_NAME names the copy made when that path
        // cannot be used.
        val filePathColumn = arrayOf(MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME)
        val contentResolver = context.contentResolver

        val cursor = contentResolver.query(contentUri, filePathColumn, null, null, null)
        if (cursor != null) {
            // An empty result means nothing matched the URI, so null is returned.
            if (!cursor.moveToFirst()) {
                cursor.close()
                return null
            }
            var idx = cursor.getColumnIndex(filePathColumn[0])
            if (idx > -1) {
                filePath = cursor.getString(idx)
            }
            idx = cursor.getColumnIndex(filePathColumn[1])
            val fileName = if (idx > -1) {
                cursor.getString(idx) ?: ""
            } else {
                ""
            }
            cursor.close()
            if (!filePath.isNullOrEmpty()) {
                file = File(filePath)
            } else {
                file = null
            }
            // A missing, nonexistent or empty file triggers a copy into the app directory, named
            // by DISPLAY_NAME or, when that is blank, by the current time in milliseconds plus
            // .jpg.
            if (file == null || !file.exists() || file.length() <= 0 || filePath == null || filePath.isBlank()) {
                filePath = copyUriToLocal(context, contentUri
                    , if (fileName.isBlank()) System.currentTimeMillis().toString() + ".jpg" else fileName)
            }
            // If the copy fails, filePath is null and the earlier file value, which may be null or
            // may not exist, is returned.
            if (filePath != null) {
                file = File(filePath)
            }

            return file
        }
        return null
    }

    fun copyUriToLocal(context: Context, uri: Uri, fileName: String): String? {
        // Returns the path of the local copy; a URI without an authority, or any exception while
        // opening or copying, yields null.
        var filePath: String? = null
        if (uri.authority != null) {
            var inputStream: InputStream? = null
            try {
                inputStream = context.contentResolver.openInputStream(uri)
                val file = writeStreamToFile(context, inputStream, fileName)
                if (file != null) {
                    filePath = file.path
                }
            } catch (e: Exception) {
                //Ignore
            } finally {
                try {
                    inputStream?.close()
                } catch (e: Exception) {
                    //Ignore
                }

            }
        }
        return filePath
    }

    private fun writeStreamToFile(context: Context, `is`: InputStream?, fileName: String): File? {
        var file: File? = null
        if (`is` != null) {
            // Copies in 8192-byte chunks until read returns -1.
            val bs = ByteArray(8192)
            var len: Int
            val dir = FileUtil.getDir(context)
            file = File(dir, fileName)
            // Rejects names that do not resolve directly inside dir: "a/b.jpg" or "../b.jpg" has a
            // different canonical parent, so null is returned before anything is written.
            if (file.canonicalFile.parent != File(dir, "").canonicalPath) {
                return null
            }
            // A file with the same name is replaced.
            if (file.exists()) {
                file.delete()
            }
            // Write errors propagate after the stream is closed; copyUriToLocal catches them.
            val os = FileOutputStream(file)
            try {
                while (true) {
                    len = `is`.read(bs)
                    if (len == -1) {
                        break
                    }
                    os.write(bs, 0, len)
                }
                os.flush()
            } finally {
                try {
                    os.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }

        }
        return file
    }

    /**
     * 保存图片
     */
    internal fun saveBitmapToLocal(bitmap: Bitmap, imageName: String): File? {
        KLog.i(tag, "saveToLocal bitmap")
        // 如无SD卡读写权限
        if (!isExternalStorageWritable()) {
            return null
        }
        // The same imageName always maps to the same path under shareDir, so a new save replaces
        // the earlier image.
        val imageFile = File(shareDir + imageName + ".jpg")
        try {
            if (imageFile.exists()) {
                imageFile.delete()
            } else {
                // mkdir creates one level only, so baseDir is made before shareDir; the
                // directories are checked only when the image file did not already exist.
                val file1 = File(baseDir)
                if (!file1.exists()) {
                    file1.mkdir()
                }
                val file2 = File(shareDir)
                if (!file2.exists()) {
                    file2.mkdir()
                }
            }
        } catch (e: Exception) {
            KLog.e(tag, "create image dir fail", e)
        }

        var os: FileOutputStream? = null
        try {
            if (!imageFile.exists()) {
                imageFile.createNewFile()
            }
            KLog.i(tag, "saveToLocal bitmap begin")
            os = FileOutputStream(imageFile)
            // The image is encoded as PNG. If compress returns false, no exception is raised and
            // the file is still returned.
            if (bitmap.compress(Bitmap.CompressFormat.PNG, 100, os)) {
                os.flush()
                os.close()
            }
        } catch (e: Exception) {
            KLog.e(tag, "save image fail: $imageName", e)
            // Any exception while creating or writing the file gives null.
            return null
        } finally {
            try {
                os?.close()
            } catch (e: Exception) {
                KLog.i(tag, "close File error!")
            }

        }

        return imageFile
    }

    /**
     * Get resource package name for page.
     *
     * @param context
     */
    @JvmStatic
    fun getResourcePackageName2(context: Context): String {
        val appContext = context.applicationContext
        val iconId = appContext.applicationInfo.icon
        // Uses the package that owns the app icon resource; an icon id of 0 falls back to
        // packageName.
        return if (iconId > 0) {
            context.resources.getResourcePackageName(iconId)
        } else {
            context.packageName
        }
    }

    @JvmStatic
    fun getResourceId(context: Context, key: String, resourceType: String): Int {
        // getIdentifier returns 0 when no resource matches, which getStringResource maps to its
        // default.
        return context.resources.getIdentifier(key, resourceType, getResourcePackageName2(context))
    }

    @JvmStatic
    fun getStringResource(context: Context, key: String, defaultValue: String): String {
        val resources = context.resources ?: return defaultValue

        val id = getResourceId(context, key, "string")
        return if (id > 0) {
            resources.getString(id)
        } else {
            defaultValue
        }
    }

    /**
     * 判断外存是否可读写
     */
    private fun isExternalStorageWritable(): Boolean {
        // If reading the state throws, state stays empty and the check returns false.
        var state = ""
        try {
            state = Environment.getExternalStorageState()
        } catch (e: Exception) {
            KLog.e(tag, "getExternalStorageState error.", e)
        }
        return Environment.MEDIA_MOUNTED == state && hasWritePermission()

    }

    /**
     * Check whether the external storage write permission is granted.
     */
    private fun hasWritePermission(): Boolean {
        // Checks whether WRITE_EXTERNAL_STORAGE is granted to this process or to the process
        // calling it.
        val permission = RuntimeInfo.getContext().checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        return permission == PackageManager.PERMISSION_GRANTED
    }
}
