/*
 * Declares a singleton object that has no members or state.
 */
package com.dorvarex.velsanor.home.page.search

object SearchSingleton
