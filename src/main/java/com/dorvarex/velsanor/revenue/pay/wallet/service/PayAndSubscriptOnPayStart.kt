/*
 * Forwards the pay-start notice to outer's callback if one is set.
 */
package com.dorvarex.velsanor.revenue.pay.wallet.service

class PayAndSubscriptOnPayStart(private val outer: PayAndSubscriptCallback) : Runnable {
    override fun run() {
        outer.callback?.onPayStart()
    }
}
