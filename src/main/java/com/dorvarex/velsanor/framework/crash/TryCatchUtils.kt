package com.dorvarex.velsanor.framework.crash

import tv.athena.core.axis.Axis

object TryCatchUtils {

    @JvmStatic
    val instance: TryCatchUtils
        get() = this

    fun tryCatch(catchMetchod: () -> Unit, function: ((throwable: Throwable) -> Unit)? = null) {
        // If no service is registered, catchMetchod never runs and no callback fires.
        Axis.getService(ITryCatchCreashService::class.java)?.tryCatchMethod(catchMetchod,function)
    }

}
