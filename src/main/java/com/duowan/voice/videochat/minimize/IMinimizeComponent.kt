/*
 * Marker type for the minimize component; it declares nothing beyond IComponent.
 */
package com.duowan.voice.videochat.minimize

import com.duowan.voice.videochat.base.IComponent

interface IMinimizeComponent : IComponent
