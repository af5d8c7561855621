package com.dorvarex.velsanor.commonresource.bean

/**
 * There is one shared instance, and value is set when it is first loaded.
 */
object ConstantHolder {
    val value = 1

    @JvmStatic
    val instance: ConstantHolder
        get() = this

    /**
     * The avatar status of a passed (checked) avatar.
     */
    val avatarStatusPass: Int
        get() = value

    @JvmName("value")
    fun getValue(): Int = value
}
