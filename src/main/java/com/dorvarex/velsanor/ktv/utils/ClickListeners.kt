/*
 * Declares ClickListeners as an empty class with no members.
 */
package com.dorvarex.velsanor.ktv.utils

class ClickListeners
