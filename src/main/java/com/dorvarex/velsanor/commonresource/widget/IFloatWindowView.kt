/*
 * Contract for a view shown as a floating window: moving it, handling long presses, holding its
 * window layout parameters and starting its removal.
 */
package com.dorvarex.velsanor.commonresource.widget

import android.view.WindowManager

interface IFloatWindowView {
    fun startToRemoveFromManager()
    fun onLongPressed()
    fun updateViewLayout(x: Float, y: Float)
    fun setWindowParam(params: WindowManager.LayoutParams)
    fun getWindowParam(): WindowManager.LayoutParams?
}
