package com.dorvarex.velsanor.framework.crash

import tv.athena.core.axis.Axis

object TryCatchUtils {

    @JvmStatic
    val instance: TryCatchUtils
        get() = this

    fun tryCatch(runnable: () -> Unit, onCatch: ((throwable: Throwable) -> Unit)? = null) {
        // If no service is registered, runnable never runs and no callback fires.
        Axis.getService(ITryCatchCreashService::class.java)?.tryCatchMethod(runnable, onCatch)
    }

    /**
     * The form callers use with a trailing block: the block is what runs, with no catch callback.
     */
    fun tryCatch(runnable: () -> Unit) = tryCatch(runnable, null)

}
