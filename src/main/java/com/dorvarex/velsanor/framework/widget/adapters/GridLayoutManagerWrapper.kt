/*
 * Passes its arguments on to FixGridLayoutManager with the context asserted non-null, so a null
 * context throws.
 */
package com.dorvarex.velsanor.framework.widget.adapters

import android.content.Context
import com.dorvarex.velsanor.framework.widget.FixGridLayoutManager

open class GridLayoutManagerWrapper(context: Context?, spanCount: Int, orientation: Int, reverseLayout: Boolean) :
    FixGridLayoutManager(context!!, spanCount, orientation, reverseLayout)
