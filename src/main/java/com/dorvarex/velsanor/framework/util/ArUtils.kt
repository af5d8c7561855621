/*
 * Holds only a private log tag and has no other members.
 */
package com.dorvarex.velsanor.framework.util

object ArUtils {
    private const val TAG = "ArUtils"
}
