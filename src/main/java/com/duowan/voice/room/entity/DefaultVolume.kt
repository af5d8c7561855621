/*
 * Data class holding four mutable integer volume settings; nothing here checks their range.
 */
package com.duowan.voice.room.entity

import com.dorvarex.velsanor.framework.util.DontProguardClass

@DontProguardClass
data class DefaultVolume(var micVolumeRoom: Int,
                         var micVolume1v1: Int,
                         var micVolumeKtv: Int,
                         var musicVolumeKtv: Int
)
