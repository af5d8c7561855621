/*
 * An RxJava consumer that ends the process once an emitted value reaches 2.
 */
package com.dorvarex.velsanor.personal.settings

import io.reactivex.functions.Consumer

object ExitOnLimitConsumer : Consumer<Long> {

    override fun accept(t: Long) {
        exitOnLimit(t)
    }

    private fun exitOnLimit(t: Long) {
        // For example, values 0 and 1 are ignored, while 2 or anything larger exits with status 0.
        if (t >= 2) {
            System.exit(0)
        }
    }
}
