/*
 * Chat component type; it declares nothing beyond IComponent.
 */
package com.duowan.voice.room.chat

import com.duowan.voice.videochat.base.IComponent

interface IChatComponent : IComponent
