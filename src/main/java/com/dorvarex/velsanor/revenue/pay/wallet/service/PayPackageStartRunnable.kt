/*
 * Deferred start event: forwards onPayStart to the owner's optional callback.
 */
package com.dorvarex.velsanor.revenue.pay.wallet.service

internal class PayPackageStartRunnable(
    private val owner: PayPackageCallback
) : Runnable {

    override fun run() {
        owner.callback?.onPayStart()
    }
}
