package com.dorvarex.velsanor.beautypreview

import androidx.fragment.app.Fragment

/**
 * The beauty preview panel; isShowing tells other room views whether it is on screen now.
 */
class BeautyPreviewFragment : Fragment() {

    companion object {
        @Volatile
        private var showingCount = 0

        @JvmStatic
        fun isShowing(): Boolean = showingCount > 0
    }

    override fun onStart() {
        super.onStart()
        showingCount++
    }

    override fun onStop() {
        super.onStop()
        showingCount--
    }
}
