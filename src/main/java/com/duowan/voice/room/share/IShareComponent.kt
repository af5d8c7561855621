/*
 * Marks the room share component for the component framework; it declares nothing.
 */
package com.duowan.voice.room.share

import com.duowan.voice.videochat.base.IComponent

interface IShareComponent : IComponent
