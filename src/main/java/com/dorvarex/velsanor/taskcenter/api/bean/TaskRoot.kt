/*
 * Combines the four task configurations (female chat, female sign-up, profile completion and
 * take-mic) with a dialog duration into one read-only root object.
 */
package com.dorvarex.velsanor.taskcenter.api.bean

import com.dorvarex.velsanor.framework.util.DontProguardClass

@DontProguardClass
data class TaskRoot(
    val femaleChatTask: FemaleChatTask,
    val femaleSignUpTask: FemaleSignUpTask,
    val profileCompleteTask: ProfileCompleteTask,
    val takeMicTask: TakeMicTask,
    val taskDialogDuration: Int
)
