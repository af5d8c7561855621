/*
 * Punish component type; it declares nothing beyond IComponent.
 */
package com.duowan.voice.commoncomponent.punish

import com.duowan.voice.videochat.base.IComponent

interface IPunishComponent : IComponent
