package com.dorvarex.velsanor.ktv.components.events

import androidx.annotation.Keep
import tv.athena.core.sly.SlyMessage

/**
 *@Description 使用免费送桌单事件
 */
@Keep
data class UsedFreeOrderChangeEvent(val usedFreeOrder : Boolean) : SlyMessage
