package com.dorvarex.velsanor.im.ui.chat

import com.dorvarex.velsanor.framework.widget.dialog.LoadingDialogUtils
import com.dorvarex.velsanor.hiido.api.IHiido
import tv.athena.core.axis.Axis

class FlippedChatOpenCallback(private val fragment: ChatFragment, private val from: String) : Function1<Int, Unit> {
    override fun invoke(index: Int) {
        // The event is sent even when detached, with a one-based index, so index 0 reports "1".
        Axis.service<IHiido>()?.sendEvent("30700", "0003", from, (index + 1).toString())
        if (!fragment.isAdded) {
            return
        }
        // Only index 1 loads the config, and the loading dialog shows while it is asked for.
        if (index == 1) {
            LoadingDialogUtils.show(fragment.context)
            fragment.model?.getFlippedChatConfig(FlippedChatConfigCallback(fragment))
        }
    }
}
