package com.dorvarex.velsanor.login.been

/**
 * The user asked to recover the password (opens the find-password page).
 */
class FindPasswordEvent
