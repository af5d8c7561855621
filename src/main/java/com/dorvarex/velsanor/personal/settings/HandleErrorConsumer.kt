/*
 * An RxJava error consumer that drops every Throwable, so a subscriber given it never passes
 * errors on to RxJava's global error handler.
 */
package com.dorvarex.velsanor.personal.settings

import io.reactivex.functions.Consumer

object HandleErrorConsumer : Consumer<Throwable> {

    override fun accept(err: Throwable) {
        handleError(err)
    }

    private fun handleError(err: Throwable) {
        // Errors are deliberately ignored.
    }
}
