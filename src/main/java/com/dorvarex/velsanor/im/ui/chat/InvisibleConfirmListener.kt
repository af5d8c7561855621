/*
 * On confirm, sends Hiido event 51002/0004 with value 0, then toggles invisibility for the chat
 * target through the view model.
 */
package com.dorvarex.velsanor.im.ui.chat

import androidx.lifecycle.lifecycleScope
import com.dorvarex.velsanor.commonresource.dialog.CommonDialog
import com.dorvarex.velsanor.hiido.api.IHiido
import kotlinx.coroutines.launch
import tv.athena.core.axis.Axis

class InvisibleConfirmListener(private val fragment: ChatFragment) : CommonDialog.Builder.OnConfirmListener {
    override fun onConfirm() {
        Axis.getService(IHiido::class.java)?.sendEvent("51002", "0004", "0")
        // The toggle runs in a coroutine tied to the fragment's lifecycle, which is cancelled when
        // that lifecycle is destroyed.
        fragment.lifecycleScope.launch {
            fragment.viewModel?.toggleInvisible()
        }
    }
}
