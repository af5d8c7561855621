package com.dorvarex.velsanor.im.ui.chat

import com.dorvarex.velsanor.im.data.ChatRepository
import com.dorvarex.velsanor.im.data.IMDataRepository
import com.dorvarex.velsanor.profile.api.IUserService
import kotlinx.coroutines.delay
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog

internal suspend fun ChatBusinessViewModel.initGuardRelation() {
    delay(500)
    val currentGender = Axis.getService(IUserService::class.java)?.getCurrentUserInfo()?.gender
    val otherGender = userLiveData.value?.gender
    // The guard relation is only queried between users of different genders
    when (currentGender == otherGender) {
        // Also returns when both genders are null, since null equals null.
        true -> return
        else -> ChatRepository.queryGuardRelation(targetUid) { isSuccess, guardRelation, _ ->
            if (!isSuccess || guardRelation == null) return@queryGuardRelation
            KLog.i("ChatBusinessViewModel", "initGuardRelation $guardRelation")
            guardLiveData.setValue(guardRelation.relation)

            // A zero on both sides means no guard, so either nonzero side marks the pair as
            // guarding.
            val isGuarding = (guardRelation.relation?.mine ?: 0L) != 0L || (guardRelation.relation?.theirs ?: 0L) != 0L
            IMDataRepository.upDataGuardStatus(arrayListOf(targetUid), isGuarding)
        }
    }
}
