package com.dorvarex.velsanor.personal.settings

/**
 * The timer callbacks of the HiiDo test-server switch: exit the process once the switch is saved,
 * and drop an error of the timer.
 */
internal fun exitAfterTestServerSwitch() {
    ExitRunnable.run()
}

internal fun dropTestServerSwitchError(err: Throwable) {
    HandleErrorConsumer.accept(err)
}
