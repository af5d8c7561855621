/*
 * Declares an empty singleton object that has no members.
 */
package com.dorvarex.velsanor.utils

object NoopSingleton
