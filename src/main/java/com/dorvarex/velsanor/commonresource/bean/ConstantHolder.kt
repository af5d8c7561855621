package com.dorvarex.velsanor.commonresource.bean

/**
 * There is one shared instance, and value is set when it is first loaded.
 */
object ConstantHolder {
    val value = 1
}
