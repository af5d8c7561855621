/*
 * Marks the room user info component for the component framework; it declares nothing.
 */
package com.duowan.voice.room.roomuserinfo

import com.duowan.voice.videochat.base.IComponent

interface IRoomUserInfoComponent : IComponent
