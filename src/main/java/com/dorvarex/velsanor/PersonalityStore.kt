package com.dorvarex.velsanor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Passes on changes of the personal recommendation setting to whoever listens (quick match).
 */
object PersonalityStore {

    private val recommend = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)

    fun setPersonalityRecommend(value: Boolean) {
        recommend.tryEmit(value)
    }

    fun recommendFlow(): Flow<Boolean> = recommend
}
