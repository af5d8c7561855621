package com.dorvarex.velsanor.framework.util

/**
 * Turns a name into the name actually used (DefaultNameBuilder keeps it as is).
 */
interface NameBuilder {
    fun build(name: String): String
}
