/*
 * Holds an optional room password setting whose isOpen flag defaults to 1, plus an empty nested
 * config class.
 */
package com.duowan.voice.room.more.entity

import com.dorvarex.velsanor.framework.util.DontProguardClass

@DontProguardClass
class MicSeatGameConfig {
    var roomPsw: RoomPsw? = null

    @DontProguardClass
    open class RoomPsw {
        var isOpen: Int = 1
    }

    open class EmptyConfig {

    }
}
