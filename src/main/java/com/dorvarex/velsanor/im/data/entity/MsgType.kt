/*
 * Lists the message kinds a Msg can be tagged with, each paired with a string value. That value
 * need not match the constant name, as SHAREROOM with "Share" shows.
 */
package com.dorvarex.velsanor.im.data.entity

enum class MsgType(val value: String) {
    UNKNOWN("Unknown"),
    /**
     * No setter in Msg assigns EMPTYHEADER or USERCARD.
     */
    EMPTYHEADER("EmptyHeader"),
    USERCARD("Usercard"),
    TEXT("Text"),
    IMAGE("Image"),
    AUDIO("Audio"),
    VIDEO("Video"),
    CHAT_RECORD("ChatRecord"),
    DYNAMIC_IMG("DynamicImg"),
    FLIPPED_INVITE("FlippedInvite"),
    GIFT_GUIDE("GiftGuide"),
    GIFT_INVITE("GiftInvite"),
    GIFT("Gift"),
    HIGHLIGHT("HighLight"),
    INCOME("Income"),
    PHOTO_TEXT("PhotoText"),
    RICH_TEXT("RichText"),
    UNBLOCK_VIDEO("UnblockVideo"),
    VIDEO_CHAT("VideoChat"),
    SHAREROOM("Share"),
    SYSTEM_MSG("SystemMsg"),
    DYNAMIC_MSG("DynamicMsg"),
    SWEET_KISS("SweetKiss"),
    IM_GAME("IM_GAME"),
    STATUS_CHANGE("StatusChange"),
    GUARD_INVITE("GuardInvite")
}
