/*
 * A function object that runs when a task center item is tapped. It sends one analytics event,
 * opens the item's jump URL in a JS-supported web view, and then sends a second event.
 */
package com.dorvarex.velsanor.personal

import com.dorvarex.velsanor.framework.appconfig.bean.PersonTabConfig
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.webview.api.IWebViewService
import tv.athena.core.axis.Axis

/**
 * Task Center Item Clicked.
 *
 * 任务中心点击事件
 */
internal class TaskCenterItemClickAction(private val item: PersonTabConfig.JumpItem, private val fragment: PersonalFragment): () -> Unit {

    override fun invoke() {
        Axis.getService(IHiido::class.java)?.sendEvent("20205", "0003", "1")
        // Each service lookup may return null, and then that step is skipped. requireActivity
        // throws if the fragment is not attached.
        Axis.getService(IWebViewService::class.java)?.toJSSupportedWebView2(fragment.requireActivity(),  item.jumpUrl)
        Axis.getService(IHiido::class.java)?.sendEvent("56005", "0008", "1  ")
    }
}
