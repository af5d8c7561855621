/*
 * Declares a singleton object with no members, state or behavior of its own.
 */
package com.dorvarex.velsanor.im.ui.session.recentvisitor

object RecentVisitorHolder
