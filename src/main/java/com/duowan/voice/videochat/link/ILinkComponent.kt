/*
 * Marker type for the link component; it declares nothing beyond IComponent.
 */
package com.duowan.voice.videochat.link

import com.duowan.voice.videochat.base.IComponent

interface ILinkComponent : IComponent
