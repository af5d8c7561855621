package com.dorvarex.velsanor.taskcenter.api.bean

import com.dorvarex.velsanor.framework.util.DontProguardClass

/**
 * @param profileCompleteTaskSwitch 用户完善资料任务开关
 * */
@DontProguardClass
data class ProfileCompleteTask(
    val profileCompleteTaskSwitch: Boolean
)
