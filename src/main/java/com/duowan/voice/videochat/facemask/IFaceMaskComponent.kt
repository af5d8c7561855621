/*
 * Marker type for the face mask component; it declares nothing beyond IComponent.
 */
package com.duowan.voice.videochat.facemask

import com.duowan.voice.videochat.base.IComponent

interface IFaceMaskComponent : IComponent
