package net.rentalor.appstorage

import android.content.Context
import java.io.File

/**
 * The app's files directory, external when writable; the work is done by the crash reporter's
 * AppStorage, which keeps the first caller's context.
 */
class AppStorage private constructor(private val storage: com.yy.sdk.crashreport.file.AppStorage) {

    /** A null type gives the files root. */
    fun getAppFiles(type: String?): File = storage.getAppFiles(type, true)

    companion object {
        @Volatile
        private var instance: AppStorage? = null

        @JvmStatic
        fun singleInstance(context: Context): AppStorage =
            instance ?: synchronized(this) {
                instance ?: AppStorage(com.yy.sdk.crashreport.file.AppStorage.singleInstance(context)).also { instance = it }
            }
    }
}
