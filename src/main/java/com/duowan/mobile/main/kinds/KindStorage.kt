package com.duowan.mobile.main.kinds

/**
 * Where kind wrappers read and write their layer values.
 */
interface KindStorage {
    fun getBoolean(key: String, defaultValue: Boolean): Boolean

    fun putBoolean(key: String, value: Boolean)

    fun putInt(key: String, value: Int)

    fun getInt(key: String, defaultValue: Int, paramId: String): Int

    fun putString(key: String, value: String)

    fun getString(key: String, defaultValue: String): String

    fun isDebug(): Boolean
}
