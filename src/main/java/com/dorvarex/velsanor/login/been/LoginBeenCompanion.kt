/*
 * Declares a class whose only member is an empty companion object.
 */
package com.dorvarex.velsanor.login.been

class LoginBeenCompanion {
    companion object
}
