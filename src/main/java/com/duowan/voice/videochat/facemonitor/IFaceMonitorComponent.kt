/*
 * Marker type for the face monitor component; it declares nothing beyond IComponent.
 */
package com.duowan.voice.videochat.facemonitor

import com.duowan.voice.videochat.base.IComponent

interface IFaceMonitorComponent : IComponent
