package com.duowan.voice.room.roomlink

import com.duowan.voice.videochat.base.IComponent

interface IRoomLinkComponent : IComponent {

    /**
     * Starts the local preview in the host seat.
     */
    fun startPreview()
}
