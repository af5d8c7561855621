package com.dorvarex.velsanor.framework.widget

import android.view.View

/**
 * noDoubleClick in the form that takes the view as its first argument.
 */
fun noDoubleClick(view: View, listener: () -> Unit) = view.noDoubleClick(listener)
