/*
 * An object that declares no members, so it provides no values.
 */
package com.dorvarex.velsanor.constant

object ConstantsHolder {
}
