/*
 * Declares an empty internal class with no members.
 */
package com.ixnezo.richtextparser.framework.kt

internal class UnusedKtMarkerOne
