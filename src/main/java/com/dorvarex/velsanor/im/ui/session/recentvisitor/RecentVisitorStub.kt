/*
 * Declares a class with no members, constructor parameters or behavior.
 */
package com.dorvarex.velsanor.im.ui.session.recentvisitor

class RecentVisitorStub
