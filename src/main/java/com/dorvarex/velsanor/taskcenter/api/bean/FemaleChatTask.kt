package com.dorvarex.velsanor.taskcenter.api.bean

import com.dorvarex.velsanor.framework.util.DontProguardClass

/**
 * @param femaleChatTaskSwitch 女性聊天任务开关
 * */
@DontProguardClass
data class FemaleChatTask(
    val femaleChatTaskSwitch: Boolean
)
