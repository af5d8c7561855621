/*
 * Marks the room revenue component for the component framework; it declares nothing.
 */
package com.duowan.voice.room.roomrevenue

import com.duowan.voice.videochat.base.IComponent

interface IRoomRevenueComponent : IComponent
