package com.dorvarex.velsanor.login.been

/**
 * A login asked for by a web page has finished; true when signed in.
 */
class LoginResultEvent(val loginResult: Boolean)
