/*
 * Holds one tip string; its printed label is BlackedMsg.
 */
package com.dorvarex.velsanor.im.data.entity

// 被拉黑的提示
data class BlackedInfo constructor(
    val beBlackedTips: String
) {
    override fun toString(): String {
        return "BlackedMsg(beBlackedTips='$beBlackedTips')"
    }
}
