/*
 * Derives a database passphrase from a fixed Base64 constant and uses it in two ways.
 * encryptUtilNeed converts an existing plain SQLite file in place with SQLCipherUtils.encrypt.
 * getEncryptFactory returns a SafeHelperFactory built from the same passphrase for opening that
 * file. Both go through getDataBaseKey, so a file encrypted by one can be opened with the other.
 */
package com.dorvarex.velsanor.im.data.db

import android.text.SpannableStringBuilder
import android.util.Base64
import com.commonsware.cwac.saferoom.SQLCipherUtils
import com.commonsware.cwac.saferoom.SafeHelperFactory
import com.dorvarex.velsanor.framework.util.BasicConfig
import tv.athena.klog.api.KLog
import java.io.IOException

object DataBaseEncryptUtil {

    private const val TAG = "DataBaseEncryptUtil"

    /**
     * Base64 text, not the passphrase itself; getDataBaseKey decodes it on every call.
     */
    private const val key = "am95eV9maW5keW91"

    // 获取加密key
    private fun getDataBaseKey(): String {
        // Decoded with Base64.DEFAULT and turned into a String with the platform default charset,
        // which is UTF-8 on Android.
        return String(Base64.decode(key, Base64.DEFAULT))
    }

    /**
     * The IOException comes from SQLCipherUtils.encrypt when converting the file fails, and the
     * caller has to handle it.
     */
    @Throws(IOException::class)
    fun encryptUtilNeed(dataBaseName: String) {
        KLog.i(TAG, "encryptUtil database")
        // Only UNENCRYPTED leads to work; DOES_NOT_EXIST and ENCRYPTED just log, and a null state
        // does nothing.
        when (SQLCipherUtils.getState(BasicConfig.getAppContext(), dataBaseName)) {
            null -> {}
            SQLCipherUtils.State.UNENCRYPTED -> {
                KLog.i(TAG, "database is unencrypted,need encrypt")
                val time = System.currentTimeMillis()
                KLog.i(TAG, "database start encrypt")
                // Rewrites the plain file as an encrypted one keyed with the decoded passphrase,
                // which is passed wrapped in an Editable.
                SQLCipherUtils.encrypt(
                    BasicConfig.getAppContext(),
                    dataBaseName, SpannableStringBuilder(
                        getDataBaseKey()
                    )
                )
                // Logs the elapsed milliseconds of the conversion.
                KLog.i(
                    TAG, "database encrypt finish, time consuming:" + (System
                        .currentTimeMillis() - time)
                )
            }
            SQLCipherUtils.State.DOES_NOT_EXIST -> KLog.i(TAG, "database is no init")
            SQLCipherUtils.State.ENCRYPTED -> KLog.i(TAG, "database is encrypted")
        }
    }

    fun getEncryptFactory(): SafeHelperFactory {
        // A new builder on each call gives each factory its own Editable holding the passphrase.
        return SafeHelperFactory.fromUser(SpannableStringBuilder(getDataBaseKey()))
    }

    /** The database file name to open and whether that file is the encrypted one. */
    data class EncryptBean(val name: String, val isEncrypt: Boolean)

}
