// Stand-in for CWAC-SafeRoom's SQLCipherUtils (com.commonsware.cwac:saferoom, not served): SQLCipher
// is not available, so a database file is told apart only by its plain SQLite header and is never
// converted.
package com.commonsware.cwac.saferoom

import android.content.Context
import android.text.Editable
import java.io.File
import java.io.IOException

object SQLCipherUtils {

    enum class State {
        DOES_NOT_EXIST,
        UNENCRYPTED,
        ENCRYPTED
    }

    private val SQLITE_HEADER = "SQLite format 3\u0000".toByteArray(Charsets.US_ASCII)

    @JvmStatic
    fun getState(context: Context, dbName: String): State {
        val file: File = context.getDatabasePath(dbName)
        if (!file.exists()) {
            return State.DOES_NOT_EXIST
        }
        val header = ByteArray(SQLITE_HEADER.size)
        val read = file.inputStream().use { it.read(header) }
        return if (read == header.size && header.contentEquals(SQLITE_HEADER)) State.UNENCRYPTED else State.ENCRYPTED
    }

    /**
     * Without SQLCipher the file stays as it is.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun encrypt(context: Context, dbName: String, passphrase: Editable) {
    }
}
