/*
 * Declares an empty singleton object with no members.
 */
package com.dorvarex.velsanor.feedback

object FeedbackPackHolder
