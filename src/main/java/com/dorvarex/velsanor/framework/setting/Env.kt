package com.dorvarex.velsanor.framework.setting

/**
 * Service environment. value is what EnvSetting stores in prefs.
 */
enum class Env(val value: Int) {
    PRODUCT(1),
    TEST(2),
    DEV(3)
}
