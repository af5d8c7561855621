package com.duowan.voice.room.roomlink

import com.duowan.voice.videochat.base.IComponent

interface IRoomLinkComponent : IComponent {

    fun getSeatListViewHeightAndTopMargin(): Float

    fun startPreview()

    fun stopPreview()
}
