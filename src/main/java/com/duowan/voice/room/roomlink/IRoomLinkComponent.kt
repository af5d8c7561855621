package com.duowan.voice.room.roomlink

import com.duowan.voice.videochat.base.IComponent

interface IRoomLinkComponent : IComponent
