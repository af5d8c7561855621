/*
 * Key listener that consumes every back-key event, down or up, so the dialog ignores back while
 * other keys pass through.
 */
package com.dorvarex.velsanor.home.quick.dialog

import android.content.DialogInterface
import android.view.KeyEvent

internal object BackKeyListener: DialogInterface.OnKeyListener {
    override fun onKey(di: DialogInterface?, i: Int, event: KeyEvent?): Boolean {
        return i == KeyEvent.KEYCODE_BACK
    }
}
