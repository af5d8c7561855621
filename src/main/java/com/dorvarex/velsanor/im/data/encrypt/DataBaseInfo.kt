/*
 * Keeps per-database flags in Pref, each under a fixed key prefix plus the database name, and
 * builds the plain and encrypted file names and paths from that name. startTransaction sets the
 * fail flag and finishTransaction clears it, so the flag stays true if work stops between the two
 * calls. getOutputEncryptBean chooses the file name from the stored encryption flag. Every read
 * returns false when Pref.instance() is null, and writes are then skipped.
 */
package com.dorvarex.velsanor.im.data.encrypt

import com.dorvarex.velsanor.framework.util.AppContextHolder
import com.dorvarex.velsanor.im.data.db.DataBaseEncryptUtil
import tv.athena.klog.api.KLog
import tv.athena.util.pref.Pref
import java.io.File

class DataBaseInfo(var name: String) {

    private val sEncryptSuffix = "_encrypt"

    private val keyLastFail = "key_last_fail_"
    private val keyIsEncrypt = "key_is_encrypt_"

    /**
     * The limit is part of the too-big key, so changing it makes flags saved under the old value
     * unread.
     */
    val dataBaseSizeLimit = 1000 * 1000
    private val keyDataBaseTooBig = "key_data_base_big_"

    fun isEncrypt(): Boolean = Pref.instance()?.getBoolean(keyIsEncrypt + name, false) ?: false

    fun upDataEncryptStatus(encrypt: Boolean) {
        Pref.instance()?.putBoolean(keyIsEncrypt + name, encrypt)
    }

    /**
     * With name "chat" the key is "key_data_base_big_1000000chat".
     */
    fun isDataBaseTooBig(): Boolean = Pref.instance()?.getBoolean(keyDataBaseTooBig + dataBaseSizeLimit + name, false) ?: false

    fun setDataBaseTooBig() {
        Pref.instance()?.putBoolean(keyDataBaseTooBig + dataBaseSizeLimit + name, true)
    }

    /**
     * 上次事务是否异常
     */
    fun lastIsFail(): Boolean = Pref.instance()?.getBoolean(keyLastFail + name, false) ?: false

    /**
     * The flag is set before the work starts; without a matching finishTransaction, lastIsFail
     * keeps returning true.
     */
    fun startTransaction() {
        Pref.instance()?.putBoolean(keyLastFail + name, true)
    }

    fun finishTransaction() {
        Pref.instance()?.putBoolean(keyLastFail + name, false)
    }

    fun getOriginalName(): String = name + ".db"

    /**
     * With name "msg" this gives "msg_encrypt.db", and getOriginalName gives "msg.db".
     */
    fun getEncryptName(): String = name + sEncryptSuffix + ".db"

    fun getOriginalFile(): File {
        val file = AppContextHolder.sContext.getDatabasePath(getOriginalName())
        return file
    }

    fun getEncryptFile(): File {
        val file = AppContextHolder.sContext.getDatabasePath(getEncryptName())
        return file
    }

    fun getOutputEncryptBean(): DataBaseEncryptUtil.EncryptBean{
         return if (this.isEncrypt()){
             KLog.i("DataBaseEncryptUtil","getOutputEncryptBean is useEncrypt")
             DataBaseEncryptUtil.EncryptBean(getEncryptName(), true)
         }else{
             KLog.i("DataBaseEncryptUtil","getOutputEncryptBean isn't useEncrypt")
             DataBaseEncryptUtil.EncryptBean(getOriginalName(), false)
         }
    }
}
