package com.dorvarex.velsanor.personal.settings

/**
 * The timer callbacks of the HiiDo test-server switch: exit the process once the switch is saved,
 * and drop an error of the timer.
 */
internal fun ShakeSettingFragment37Exit() {
    ExitRunnable.run()
}

internal fun ShakeSettingFragment37Error(err: Throwable) {
    HandleErrorConsumer.accept(err)
}
