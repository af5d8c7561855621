/*
 * Declares an empty Kotlin object, a single instance with no members.
 */
package com.dorvarex.velsanor.login.been

object SingletonHolder
