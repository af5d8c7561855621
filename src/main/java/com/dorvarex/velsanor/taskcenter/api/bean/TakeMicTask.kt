package com.dorvarex.velsanor.taskcenter.api.bean

import com.dorvarex.velsanor.framework.util.DontProguardClass

/**
 * @param takeMicTaskSwitch  上麦任务开关
 * @param takeMicFemaleGiftNumber 女性上麦礼物个数
 * */
@DontProguardClass
data class TakeMicTask(
    val takeMicFemaleGift: String,
    val takeMicFemaleGiftNumber: Int,
    val takeMicMaleGift: String,
    val takeMicMaleGiftNumber: Int,
    val takeMicTaskSwitch: Boolean
)
