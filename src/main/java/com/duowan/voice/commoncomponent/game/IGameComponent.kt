/*
 * Game component type; it declares nothing beyond IComponent.
 */
package com.duowan.voice.commoncomponent.game

import com.duowan.voice.videochat.base.IComponent

interface IGameComponent : IComponent
