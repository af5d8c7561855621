/*
 * Attaches click handlers to a View through anonymous ThrottledClickListener subclasses that pass
 * onValidClick to the caller's lambda and do nothing in onRapidClick. The network-checking variant
 * asks ConnectivityManager for the active connection first; if there is none, it shows a network
 * error toast and logs instead of calling the lambda. The other variant calls the lambda directly.
 */
package com.dorvarex.velsanor.framework.widget

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import com.dorvarex.velsanor.framework.R
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.framework.util.ViewUtils
import tv.athena.klog.api.KLog

/**
 * @description 点击校验类，用于校验当前点击事件是否可以触发，包括判断网络、时间间隔等
 */

/**
 * 点击事件进行的一些限制
 *
 * @param listener
 */
fun View.noDoubleClickNetJudge(listener: () -> Unit) {
    setOnClickListener(object : ThrottledClickListener() {
        override fun onValidClick(v: View?) {
            // The result is null when v or its context is null, and false when there is no active
            // network info.
            val isNetWorkAvailable = v?.context?.let {
                (it.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isConnectedOrConnecting ?: false
            }
            if (!ViewUtils.isTrue(isNetWorkAvailable)) {
                ToastUtil.showToastRes(R.string.network_error)
                KLog.e("noDoubleClick", "onNoDoubleClick network_error")
                return
            }
            listener.invoke()
        }
        override fun onRapidClick() {
        }

    })
}

/**
 * 点击事件进行的一些限制 不判断网络
 *
 * @param listener
 */
fun View.noDoubleClick(listener: () -> Unit) {
    setOnClickListener(object : ThrottledClickListener() {
        override fun onValidClick(v: View?) {
            listener.invoke()
        }
        override fun onRapidClick() {
        }
    })
}
