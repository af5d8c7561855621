/*
 * Holds invite-friends display settings; flags default to false, texts to empty.
 */
package com.dorvarex.velsanor.commonresource.bean

import com.dorvarex.velsanor.framework.util.DontProguardClass

@DontProguardClass
data class InviteFriendsConfig(
    val showInviteFriendsButton: Boolean = false,
    val inviteFriendsText: String = "",
    val inviteFriendsTips: String = "",
    val showInviteCodeEditText: Boolean = false,
)
