/*
 * An empty class with no members; unused warnings are suppressed.
 */
package com.dorvarex.velsanor.im

@Suppress("unused")
class EmptyImMarker
