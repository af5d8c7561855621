// Stand-in for the Athena preferences utility (not served): a typed wrapper over SharedPreferences.
package tv.athena.util.pref

import android.content.Context
import android.content.SharedPreferences
import tv.athena.util.RuntimeInfo

/**
 * Reads and writes one SharedPreferences file. Without a file given, the class's own file named
 * after it in the app's context is used. Writes are applied at once (apply()).
 */
open class SharedPref(preferences: SharedPreferences?) {

    private val given = preferences

    val preferences: SharedPreferences by lazy {
        given ?: RuntimeInfo.sAppContext.getSharedPreferences(javaClass.name, Context.MODE_PRIVATE)
    }

    fun contains(key: String): Boolean = preferences.contains(key)

    fun getString(key: String): String? = preferences.getString(key, null)
    fun getString(key: String, defValue: String): String = preferences.getString(key, defValue) ?: defValue
    fun getBoolean(key: String, defValue: Boolean): Boolean = preferences.getBoolean(key, defValue)
    fun getInt(key: String): Int = preferences.getInt(key, 0)
    fun getInt(key: String, defValue: Int): Int = preferences.getInt(key, defValue)
    fun getLong(key: String, defValue: Long): Long = preferences.getLong(key, defValue)

    fun put(key: String, value: String?) = putString(key, value)
    fun put(key: String, value: Boolean) = putBoolean(key, value)
    fun put(key: String, value: Int) = putInt(key, value)
    fun put(key: String, value: Long) = putLong(key, value)
    open fun putString(key: String, value: String?) = preferences.edit().putString(key, value).apply()
    fun putBoolean(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()
    fun putInt(key: String, value: Int) = preferences.edit().putInt(key, value).apply()
    fun putLong(key: String, value: Long) = preferences.edit().putLong(key, value).apply()

    fun remove(key: String) = preferences.edit().remove(key).apply()

    /** Writes are applied as they are made; this waits for nothing more. */
    fun flush() {}

    companion object {
        @JvmStatic
        fun instance(): PrefManager? = PrefManager.getInstance()
    }
}
