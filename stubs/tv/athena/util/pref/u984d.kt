// Stand-in for the Athena preferences utility (not served): the SharedPreferences wrapper under the garbled names some callers use.
package tv.athena.util.pref

import android.content.SharedPreferences

/** 兩 contains, 胂 get with default, 꿽 put (or get a String when given only the key). */
open class u984d(preferences: SharedPreferences?) : SharedPref(preferences) {
    fun 兩(key: String): Boolean = contains(key)

    fun 胂(key: String, defValue: Boolean): Boolean = getBoolean(key, defValue)
    fun 胂(key: String, defValue: Int): Int = getInt(key, defValue)
    fun 胂(key: String, defValue: Long): Long = getLong(key, defValue)
    fun 胂(key: String, defValue: String): String = getString(key, defValue)

    fun 꿽(key: String): String? = getString(key)
    open fun 꿽(key: String, value: String?) = putString(key, value)
    fun 꿽(key: String, value: Boolean) = putBoolean(key, value)
    fun 꿽(key: String, value: Int) = putInt(key, value)
    fun 꿽(key: String, value: Long) = putLong(key, value)
}
