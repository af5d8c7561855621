/*
 * Music component type; it declares nothing beyond IComponent.
 */
package com.duowan.voice.commoncomponent.music

import com.duowan.voice.videochat.base.IComponent

interface IMusicComponent : IComponent
