package com.dorvarex.velsanor.commonresource.bean

/**
 * Avatar review status values.
 */
object AvatarStatus {

    /**
     * The status of an avatar that passed review.
     */
    @JvmField
    val AVATAR_STATUS_PASS: Int = ConstantHolder.value

    @JvmStatic
    fun getChecked(): Int = AVATAR_STATUS_PASS
}
