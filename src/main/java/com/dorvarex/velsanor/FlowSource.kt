package com.dorvarex.velsanor

import com.duowan.voice.videochat.api.IVideoChatService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import tv.athena.core.axis.Axis

/**
 * Room and match events the quick-match repos follow: entering and leaving rooms, taking a seat
 * (uid, 1), the live status, the match state (uid, state) and the match countdown.
 */
object FlowSource {

    private val enterRoom = MutableSharedFlow<Long>(extraBufferCapacity = 8)
    private val leaveRoom = MutableSharedFlow<Long>(extraBufferCapacity = 8)
    private val pair = MutableSharedFlow<Pair<Long, Int>>(extraBufferCapacity = 8)
    private val living = MutableSharedFlow<Int>(extraBufferCapacity = 8)
    private val tick = MutableSharedFlow<Long>(extraBufferCapacity = 8)
    private val match = MutableStateFlow(Pair(0L, 0))
    private var remainingMillis = 0L

    fun enterRoomFlow(): SharedFlow<Long> = enterRoom.asSharedFlow()

    fun leaveRoomFlow(): SharedFlow<Long> = leaveRoom.asSharedFlow()

    fun pairFlow(): SharedFlow<Pair<Long, Int>> = pair.asSharedFlow()

    fun livingStatus(): SharedFlow<Int> = living.asSharedFlow()

    fun tickFlow(): SharedFlow<Long> = tick.asSharedFlow()

    fun matchState(): StateFlow<Pair<Long, Int>> = match.asStateFlow()

    /**
     * Emits true once the current room is left.
     */
    fun matchingFlow(): Flow<Boolean> = leaveRoom.map { currentRoomId() == 0L }

    /**
     * The sid of the room or call joined now, 0 when none.
     */
    fun currentRoomId(): Long {
        val service = Axis.getService(IVideoChatService::class.java) ?: return 0L
        return if (service.isInLiveRoom() || service.isIn1v1Function()) service.getRoomSid() else 0L
    }

    fun remaining(): Int = (remainingMillis / 1000L).toInt()

    fun remainingMillis(): Long = remainingMillis

    fun onEnterRoom(sid: Long) {
        enterRoom.tryEmit(sid)
    }

    fun onLeaveRoom(sid: Long) {
        leaveRoom.tryEmit(sid)
    }

    /**
     * A user took (1) or left (0) a mic seat.
     */
    fun onSeatChange(uid: Long, status: Int) {
        pair.tryEmit(Pair(uid, status))
    }

    fun reset() {
        match.value = Pair(0L, 0)
        remainingMillis = 0L
    }
}
