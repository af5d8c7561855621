/*
 * Declares an empty singleton object with no members or state.
 */
package com.dorvarex.velsanor.abtest

object AbTestSingleton
