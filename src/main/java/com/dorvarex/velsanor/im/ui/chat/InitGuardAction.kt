/*
 * Opens the invite-guard dialog for the chat's target user and turns the row the user picks into a
 * guard invite sent through the view model.
 */
package com.dorvarex.velsanor.im.ui.chat

import com.dorvarex.velsanor.im.ui.dialog.InviteGuardDialog
import com.velsanor.proto.relation.nano.Guard

class InitGuardAction(private val fragment: ChatFragment) : () -> Unit{
    override fun invoke() {
        // Nothing opens until the guard relation has loaded into guardLiveData.
        fragment.viewModel?.guardLiveData?.value?.let { guard ->
            InviteGuardDialog().apply {
                // A missing view model gives uid 0.
                uid = fragment.viewModel?.targetUid ?: 0L
                updateGuardRelation(guard)
                // The chosen row gives the days and gift count; the gift is the relation's guard gift.
                onGuardSelected = { item ->
                    fragment.viewModel?.inviteGuard(item?.let {
                        // A null row skips this block, so inviteGuard receives null.
                        Guard.GuardInviteConfig().apply {
                            giftId = guard.guardInfo?.giftId ?: 0L
                            guardTime = it.days.toLong()
                            giftCount = it.giftCount
                        }
                    })
                }
            }.show(fragment)
        }
    }
}
