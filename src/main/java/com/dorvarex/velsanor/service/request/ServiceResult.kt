package com.dorvarex.velsanor.service.request

@Suppress("UNCHECKED_CAST")
sealed class ServiceResult<out T> {
    data class Success<out T>(val value: T) : ServiceResult<T>()

    data class Failure(
        val errorCode: Int = -1,
        val errorMessage: String? = "",
        val throwable: Throwable? = null
    ) : ServiceResult<Nothing>()

    /**
     * Returns the encapsulated value if this instance represents [success][Success] or `null`
     * if it is [failure][Failure].
     */
    fun getOrNull(): T? =
        if (this is Success) value else null
}
