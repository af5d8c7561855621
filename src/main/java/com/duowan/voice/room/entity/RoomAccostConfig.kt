/*
 * Mutable data class grouping male and female gift-required flags and message lists with one gift
 * id and amount.
 */
package com.duowan.voice.room.entity

import com.dorvarex.velsanor.framework.util.DontProguardClass

@DontProguardClass
data class RoomAccostConfig(
        var accostNeedGiftMale: Boolean,
        var accostNeedGiftFemale: Boolean,
        var accostMaleMessages: List<String>,
        var accostFemaleMessages: List<String>,
        var accostGiftId: Int,
        var accostGiftAmout: Int
) {

}
