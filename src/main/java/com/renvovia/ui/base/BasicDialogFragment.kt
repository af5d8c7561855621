/*
 * Base dialog fragment that clears its cache map after the superclass has destroyed the view.
 */
package com.renvovia.ui.base

abstract class BasicDialogFragment : LifeDelegateDialogFragment() {
    private var cache: java.util.HashMap<*, *>? = null

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }

    open fun clearCache() {
        cache?.clear()
    }
}
