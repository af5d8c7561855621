package com.dorvarex.velsanor.framework.util

/**
 * App key-value storage; PreferenceHelper holds the values.
 */
object KeyValueStore {
    @JvmStatic
    fun getInstance(): PreferenceHelper = PreferenceHelper.getInstance()
}
