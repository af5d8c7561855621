/*
 * Declares a singleton object that has no members or state.
 */
package com.dorvarex.velsanor.home.page.match

object MatchRoomHelper
