/*
 * Banner component type; it declares nothing beyond IComponent.
 */
package com.duowan.voice.room.banner

import com.duowan.voice.videochat.base.IComponent

interface IBannerComponent : IComponent
