package com.dorvarex.velsanor.framework.setting

/**
 * Told by EnvSetting.notifyEnvChanged which environment is now set.
 */
interface OnEnvChangeListener {
    fun onProduct()
    fun onTest()
    fun onDevelop()
}
