/*
 * Prepends "@" to a name; a null name becomes "@null".
 */
package com.dorvarex.velsanor.chatinput.ui

object AltaUtil {
    private val TAG = "AltaUtil"
    fun addPrefix(str: String?) = "${prefix}${str}"
    private val prefix = "@"
}
