package com.dorvarex.velsanor.taskcenter.api.bean

import com.dorvarex.velsanor.framework.util.DontProguardClass

/**
 * @param femaleSignUpGift 女性注册礼物
 * */
@DontProguardClass
data class FemaleSignUpTask(
    val femaleSignUpGift: String,
    val femaleSignUpGiftNumber: Int,
    val femaleSignUpTaskSwitch: Boolean
)
