/*
 * Declares GuardUtils as an empty class with no members.
 */
package com.dorvarex.velsanor.im.ui.guard

class GuardUtils
