package com.dorvarex.velsanor.framework.kt

/**
 * Outcome of a repository call.
 */
sealed class DataResult<out T> {
    data class Success<out T>(val data: T) : DataResult<T>()
}
