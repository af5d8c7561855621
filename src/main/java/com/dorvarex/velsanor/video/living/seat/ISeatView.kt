/*
 * Contract for one seat: set its user data with an optional lifecycle owner and game flag, set its
 * type and speaking state, and report whether it is the host seat.
 */
package com.dorvarex.velsanor.video.living.seat

import androidx.lifecycle.LifecycleOwner
import com.velsanor.proto.nano.VelsanorUser

interface ISeatView {
    fun updateData(userInfo: VelsanorUser.UserInfo?, owner: LifecycleOwner? = null, isGamePlaying: Boolean? = false)
    fun updateSeatType(seatType: Int)
    fun updateVolumeStatus(isSpeaking: Boolean)
    fun isHostSeat(): Boolean
}
