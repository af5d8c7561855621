package com.dorvarex.velsanor.framework.widget

import android.content.Context
import com.dorvarex.velsanor.framework.widget.adapters.LinearLayoutManagerWrapper

/**
 * LinearLayoutManager that survives layout errors (see LinearLayoutManagerWrapper).
 */
open class FixLinearLayoutManager(context: Context) : LinearLayoutManagerWrapper(context)
