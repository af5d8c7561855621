/*
 * A single shared function object that prints any throwable's stack trace.
 */
package com.dorvarex.velsanor.revenue.pay.wallet.service

internal object AgencyPayErrorPrinter : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        it.printStackTrace()
    }
}
