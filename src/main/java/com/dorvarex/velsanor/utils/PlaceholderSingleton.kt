/*
 * Declares a singleton object whose body is empty.
 */
package com.dorvarex.velsanor.utils

object PlaceholderSingleton {
}
