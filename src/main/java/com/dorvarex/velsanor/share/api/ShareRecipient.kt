/*
 * Details about the share recipient, plus the sharer's own identity.
 */
package com.dorvarex.velsanor.share.api

class ShareRecipient (
    //对方性别
    val gender: Int,
    //自己身份
    val identity: Int,
    //对方cover
    val coverUrl: String?
)
