package com.dorvarex.velsanor.framework.appconfig.bean

import com.dorvarex.velsanor.framework.util.DontProguardClass

/**
 * Entries of the personal tab from remote config; an absent entry is null.
 */
@DontProguardClass
data class PersonTabConfig(
    val mallItem: JumpItem? = null,
    val dashboardItem: JumpItem? = null,
    val taskCenterItem: JumpItem? = null,
    val familyItem: JumpItem? = null,
    val guildItem: JumpItem? = null
) {
    @DontProguardClass
    data class JumpItem(
        val jumpUrl: String = "",
        /** Whether the entry shows to men (gender 1) and to women. */
        val isMaleShow: Boolean = true,
        val isFemaleShow: Boolean = true
    )
}
