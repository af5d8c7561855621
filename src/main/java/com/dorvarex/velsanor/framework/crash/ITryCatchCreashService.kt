/*
 * Declares a service that runs a block and hands any caught failure to an optional callback.
 */
package com.dorvarex.velsanor.framework.crash

interface ITryCatchCreashService {

    fun tryCatchMethod(catchMetchod: () -> Unit, callback: ((throwable: Throwable) -> Unit)?)
}
