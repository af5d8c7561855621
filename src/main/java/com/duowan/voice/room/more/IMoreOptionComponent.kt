/*
 * More-option component type; it declares nothing beyond IComponent.
 */
package com.duowan.voice.room.more

import com.duowan.voice.videochat.base.IComponent

interface IMoreOptionComponent : IComponent
