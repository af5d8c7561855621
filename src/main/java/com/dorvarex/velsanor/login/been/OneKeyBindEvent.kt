/*
 * Defines an immutable SlyMessage pairing a success flag with a request code.
 */
package com.dorvarex.velsanor.login.been

import tv.athena.core.sly.SlyMessage

class OneKeyBindEvent(val isSuccess:Boolean, val requestCode:Int): SlyMessage{
    override fun toString(): String {
        return "OneKeyBindEvent(isSuccess=$isSuccess, requestCode=$requestCode)"
    }
}
