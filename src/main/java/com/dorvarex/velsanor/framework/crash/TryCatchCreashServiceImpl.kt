/*
 * Registers the try-catch service. It runs the given block, and if the block throws an Exception,
 * it logs the stack trace and then passes the exception to the callback, if there is one.
 */
package com.dorvarex.velsanor.framework.crash

import com.yy.sdk.crashreport.ReportUtils
import tv.athena.annotation.ServiceRegister
import tv.athena.klog.api.KLog

@ServiceRegister(serviceInterface = ITryCatchCreashService::class)
class TryCatchCreashServiceImpl : ITryCatchCreashService {
    override fun tryCatchMethod(catchMetchod: () -> Unit, callback: ((throwable: Throwable) -> Unit)?) {
        try {
            catchMetchod()
        }catch (e: Exception){
            // Only Exception subclasses reach here. Errors propagate to the caller without being
            // logged.
            logCrash(e)
            callback?.invoke(e)
        }
    }

    /**
     * 打印crash信息
     */
    fun logCrash(e: Throwable) {
        KLog.i("TryCatchUtils","此为tryCatch后的崩溃，请务必处理 :"+ReportUtils.getStackTrace(e))
    }
}
