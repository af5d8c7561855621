/*
 * A Fragment that runs a callback supplied by its caller each time its view is destroyed, after
 * the superclass teardown; the callback does nothing until setBlock is called.
 */
package com.norvino.notify

import androidx.fragment.app.Fragment

open class NotifyBaseFragment : Fragment() {

    private var block: () -> Unit = {

    }

    fun setBlock(block: () -> Unit) {
        this.block = block
    }

    override fun onDestroyView() {
        super.onDestroyView()
        block()
    }
}
