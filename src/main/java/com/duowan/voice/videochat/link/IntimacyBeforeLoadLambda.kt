package com.duowan.voice.videochat.link

import kotlinx.coroutines.CoroutineScope
import tv.athena.klog.api.KLog

// Coroutine body launched from initViews: loads the intimacy while it is still unknown.
internal fun IntimacyBeforeLoadLambda(component: LinkComponent): suspend CoroutineScope.() -> Unit = {
    if (component.originIntimacy == -1L) {
        // -1 means the intimacy is still unknown. The fetch is expected to fill it.
        component.getIntimacyBefore()
        // Still -1 means the fetch failed.
        if (component.originIntimacy == -1L) {
            KLog.i(TAG, "获取失败了，默认还是给女户展示关闭摄像头按钮")
            // Only in PRE is the camera config refreshed, using the unknown value -1.
            if (LinkStatus.PRE == component.linkStatus.value) {
                LinkComponent.getChatViewOf(component)?.updateCameraConfig(LinkStatus.PRE, component.originIntimacy)
            }
        }
    }
}
