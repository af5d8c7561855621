/*
 * An empty singleton object with no members; unused warnings are suppressed.
 */
package com.dorvarex.velsanor.im

@Suppress("unused")
object ImSingletonHolder
