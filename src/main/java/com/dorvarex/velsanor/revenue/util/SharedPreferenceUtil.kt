/*
 * Reads and writes int and long values in one private preferences file, which is looked up again
 * on every call. A read returns the given default when the key is absent.
 */
package com.dorvarex.velsanor.revenue.util

import android.content.Context

/**
 * Small values the gift panel keeps between openings (tip shown time, show count).
 */
object SharedPreferenceUtil {
    /**
     * All keys from every caller share this one file.
     */
    private const val NAME = "revenue_pref"

    private fun pref(context: Context) = context.getSharedPreferences(NAME, Context.MODE_PRIVATE)

    @JvmStatic
    fun getInt(context: Context, key: String, def: Int): Int = pref(context).getInt(key, def)

    @JvmStatic
    fun saveInt(context: Context, key: String, value: Int) {
        // apply() updates the in-memory copy at once and writes to disk in the background, so a
        // getInt right afterwards already sees the new value.
        pref(context).edit().putInt(key, value).apply()
    }

    @JvmStatic
    fun getLong(context: Context, key: String, def: Long): Long = pref(context).getLong(key, def)

    @JvmStatic
    fun saveLong(context: Context, key: String, value: Long) {
        pref(context).edit().putLong(key, value).apply()
    }
}
