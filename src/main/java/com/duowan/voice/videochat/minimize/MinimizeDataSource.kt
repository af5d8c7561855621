/*
 * Base data source for minimizing. It only joins the SlyBus on load and leaves it on clear, and
 * its three minimize methods are no-op defaults that MinimizeComponent overrides.
 */
package com.duowan.voice.videochat.minimize

import android.content.Context
import com.duowan.voice.videochat.base.VideoChatParamsAccessor
import tv.athena.core.sly.SlyBus

/**
 * 最小化数据体
 */
open class MinimizeDataSource : VideoChatParamsAccessor(), IMinimizeDS {

    private val TAG = "MinimizeDataSource"

    override fun loadData() {
        SlyBus.register(this)
    }

    /**
     * Pairs with loadData so that the instance leaves the bus.
     */
    override fun clearData() {
        SlyBus.unregister(this)
    }

    override fun isMinimize(): Boolean {
        return false
    }

    override fun minimize(context: Context) {

    }

    override fun closeLinkWhenInMinimizeByOuter() {

    }

}
