/*
 * Supplies an ICheckListener whose beforeCheck and afterCheck hooks do nothing.
 */
package com.duowan.appupdatelib.defaultimp

import com.duowan.appupdatelib.listener.ICheckListener

internal class DefaultCheckListener : ICheckListener {
    override fun afterCheck() {
    }

    override fun beforeCheck() {
    }
}
