/*
 * Marker type for the user info component; it declares nothing beyond IComponent.
 */
package com.duowan.voice.videochat.userinfo

import com.duowan.voice.videochat.base.IComponent

interface IUserInfoComponent : IComponent
