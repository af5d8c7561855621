/*
 * Zero-argument callback that, when invoked, asks LinkComponent to show the confession gift popup
 * for the stored component.
 */
package com.duowan.voice.videochat.link

import androidx.lifecycle.LifecycleOwner
import com.dorvarex.velsanor.home.api.IHomeService

internal class ConfessionGiftPopupLambda(
    val service: IHomeService,
    val component: LinkComponent,
    val owner: LifecycleOwner
) : () -> Unit {

    override fun invoke() {
        LinkComponent.callShowConfessionGiftPopup(component)
    }
}
