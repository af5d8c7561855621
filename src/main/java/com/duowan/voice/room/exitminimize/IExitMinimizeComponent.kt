/*
 * Exit-minimize component type; it declares nothing beyond IComponent.
 */
package com.duowan.voice.room.exitminimize

import com.duowan.voice.videochat.base.IComponent

interface IExitMinimizeComponent : IComponent
