package com.dorvarex.velsanor.im.ui.chat

import com.dorvarex.velsanor.im.ui.dialog.InviteGuardDialog

class InitGuardAction(private val fragment: ChatFragment) : () -> Unit{
    override fun invoke() {
        // No dialog is shown until guard data has loaded. A selected guard is forwarded to
        // inviteGuard.
        fragment.viewModel?.guardLiveData?.value?.let { guard ->
            InviteGuardDialog().apply {
                // Falls back to uid 0 if the view model is gone.
                uid = fragment.viewModel?.targetUid ?: 0L
                guardRelation = guard
                onGuardSelected = {
                    fragment.viewModel?.inviteGuard(it)
                }
            }.show(fragment)
        }
    }
}
