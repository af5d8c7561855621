package com.dorvarex.velsanor.framework.crash

/**
 * Runs a block through TryCatchUtils, so a throw is caught and handed to onError instead of
 * crashing the caller.
 */
object CrashGuard {

    @JvmStatic
    fun runSafely(block: () -> Unit, onError: ((Throwable) -> Unit)? = null) =
        TryCatchUtils.tryCatch(block, onError)

    @JvmStatic
    fun runSafelyOnError(block: () -> Unit, onError: ((Throwable) -> Unit)? = null) =
        TryCatchUtils.tryCatch(block, onError)

    @JvmStatic
    fun safeRun(block: () -> Unit, onError: ((Throwable) -> Unit)? = null) =
        TryCatchUtils.tryCatch(block, onError)

    /**
     * Guards a block that starts coroutine work; only what throws while the block itself runs
     * is caught.
     */
    @JvmStatic
    fun crashGuardExceptionInCoScope(block: () -> Unit, onError: ((Throwable) -> Unit)? = null) =
        TryCatchUtils.tryCatch(block, onError)
}

object CrashCatcher {

    @JvmStatic
    fun safeRun(block: () -> Unit, onError: ((Throwable) -> Unit)? = null) =
        TryCatchUtils.tryCatch(block, onError)
}
