/*
 * Refreshes the chat's target user and publishes the result on the main thread. Before the refresh
 * it may set coupleActive from the stored session. The repository callback then sets userLiveData
 * and updates latestMsgLiveData, and runs the caller's callback last.
 */
package com.dorvarex.velsanor.im.ui.chat

import androidx.lifecycle.viewModelScope
import com.dorvarex.velsanor.im.data.IMDataRepository
import com.dorvarex.velsanor.im.data.db.relation.MsgWithUser
import com.dorvarex.velsanor.im.data.entity.Msg
import com.dorvarex.velsanor.im.data.entity.MsgType
import com.dorvarex.velsanor.im.data.entity.User
import com.dorvarex.velsanor.profile.api.IUserService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tv.athena.klog.api.KLog

internal suspend fun ChatBusinessViewModel.updateUserCoroutine(
    type: IUserService.DataType,
    callback: ((user: User) -> Unit)? = null
) {
    val sessionData = IMDataRepository.getSessionByUid(targetUid)
    sessionData?.let {
        // The flag is set for isSpecialFate 1 or 2, or for an isSpecialFateLast still in the
        // future; it is never cleared here.
        if (
            it.isSpecialFate == 2
            || it.isSpecialFate == 1
            || it.isSpecialFateLast > System.currentTimeMillis()
        ) {
            KLog.i("ChatBusinessViewModel", "updateUser isSpecialFateFromHighPotential")
            coupleActive = true
        }
    }

    IMDataRepository.updateUser(targetUid, type, { user ->
        KLog.i("ChatBusinessViewModel", "updateUser user$user")
        // LiveData.value must be assigned on the main thread, so the callback's work is moved
        // there.
        viewModelScope.launch(Dispatchers.Main) {
            userLiveData.value = user
            // Users with userType 2 get no latest-message update, but the callback still runs.
            if (user.userType != 2) {
                if (latestMsgLiveData.value == null) {
                    // With no latest message yet, a USERCARD placeholder carrying the new user is
                    // shown.
                    latestMsgLiveData.value = Msg(user.uid).apply {
                        msgType = MsgType.USERCARD
                        specialFateSend = coupleActive || isSpecialFateSend
                    }.run {
                        MsgWithUser(this, user)
                    }
                } else {
                    // Reassigning the same object makes observers see the swapped-in user.
                    latestMsgLiveData.value = latestMsgLiveData.value?.also {
                        it.user = userLiveData.value!!
                    }
                }
            }
            callback?.invoke(user)
        }
        KLog.i("ChatBusinessViewModel", "updateUser $user")
    })
}
