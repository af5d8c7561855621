/*
 * Empty interface extending IComponent; it declares no members of its own.
 */
package com.duowan.voice.room.roominfo

import com.duowan.voice.videochat.base.IComponent

interface IRoomInfoComponent : IComponent
