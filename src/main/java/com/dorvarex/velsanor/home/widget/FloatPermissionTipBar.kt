/*
 * A banner that asks the user to grant a permission and hands the actual request to a
 * PermissionRequestProxy supplied by the host. Tapping the open button calls the proxy, and
 * tapping close hides the bar with GONE. Each tap, and the bar itself becoming visible, sends the
 * same analytics event with a different property value.
 */
package com.dorvarex.velsanor.home.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.hiido.api.IHiido
import com.yy.hiidostatis.defs.obj.Property
import tv.athena.core.axis.Axis

class FloatPermissionTipBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr:Int = 0
) : RelativeLayout(context, attrs,defStyleAttr) {

    companion object {
        /**
         * Implemented by the host to perform the request; the bar holds no permission logic of its
         * own.
         */
        interface PermissionRequestProxy {
            fun request()
        }
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_float_permission_tip, this)

        findViewById<Button>(R.id.open_permission_bt).setOnClickListener {
            // If setPermissionRequestProxy was never called, the tap skips the request but still
            // sends the event.
            mProxy?.request()
            Property().apply {
                putString("key2", "1")
            }.let {
                Axis.getService(IHiido::class.java)?.sendEvent("20111", "0002", it)
            }
        }
        findViewById<ImageView>(R.id.close_tip_bt).setOnClickListener {
            this@FloatPermissionTipBar.visibility = View.GONE
            Property().apply {
                putString("key2", "2")
            }.let {
                Axis.getService(IHiido::class.java)?.sendEvent("20111", "0002", it)
            }
        }
    }

    /**
     * Declared after init but read only inside click listeners, which run after construction, so
     * it is initialised by then.
     */
    private var mProxy: PermissionRequestProxy? = null

    fun setPermissionRequestProxy(proxy: PermissionRequestProxy) {
        mProxy = proxy
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // onVisibilityChanged also fires when an ancestor's visibility changes. This check limits
        // the event to the bar itself turning VISIBLE, so a parent becoming visible does not log
        // it.
        if(changedView == this && visibility == View.VISIBLE) {
            Property().apply {
                putString("key1", "2")
            }.let {
                Axis.getService(IHiido::class.java)?.sendEvent("20111", "0002", it)
            }
        }
    }
}
