// Stand-in for kittinunf Result (com.github.kittinunf.result, not served): the success/failure value
// with the members the dialog library calls.
package com.github.kittinunf.result

sealed class Result<out V : Any?, out E : Exception> {

    class Success<out V : Any?, out E : Exception>(val value: V) : Result<V, E>()

    class Failure<out V : Any?, out E : Exception>(val error: E) : Result<V, E>()

    companion object {
        fun <E : Exception> error(ex: E): Result<Nothing, E> = Failure(ex)

        /** Runs f: its value is a Success, an exception it throws a Failure. */
        inline fun <V : Any?> of(f: () -> V): Result<V, Exception> = try {
            Success(f())
        } catch (ex: Exception) {
            Failure(ex)
        }
    }
}

/** Calls f with the error of a Failure; returns the result unchanged. */
inline fun <V : Any?, E : Exception> Result<V, E>.failure(f: (E) -> Unit): Result<V, E> {
    if (this is Result.Failure) f(error)
    return this
}
