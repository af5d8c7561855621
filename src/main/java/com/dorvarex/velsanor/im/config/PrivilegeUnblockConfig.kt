/*
 * Holds the settings for features that stay locked until a value is reached: four Int thresholds,
 * the contact text, user-card text, per-level tips, a hint and notes. It is a plain class with
 * mutable properties, so equality and copying come from Any rather than generated data-class code.
 */
package com.dorvarex.velsanor.im.config

import com.dorvarex.velsanor.framework.util.DontProguardClass

/**
 * 描述：功能未解锁配置
 *
 */
@DontProguardClass
class PrivilegeUnblockConfig(

        var unblockAvatarValue: Int,

        var unblockChatBubbleValue: Int,
        /**
         * 聊天中表情减号
         */
        var unblockStickerValue: Int,

        var unblockWechatValue: Int,
        /**
         * 显示联系TA
         */
        var unblockWechatContent: String,
        /**
         * 未解锁片尾文案
         */
        var unblockUserCard: String,
        /**
         * icon下面的文字
         */
        var levelTips:ArrayList<String>,
        /**
         * 文案提示
         */
        var tips:String,
        /**
         * 注意事项
         */
        var attentions:String

){
        /**
         * Only the four Int thresholds, unblockWechatContent and unblockUserCard appear.
         * unblockWechatContent alone is wrapped in quotes. levelTips, tips and attentions are left
         * out of the text.
         */
        override fun toString(): String {
                return "PrivilegeUnblockConfig(unblockAvatarValue=$unblockAvatarValue, unblockChatBubbleValue=$unblockChatBubbleValue, unblockStickerValue=$unblockStickerValue, unblockWechatValue=$unblockWechatValue, unblockWechatContent='$unblockWechatContent',unblockUserCard=$unblockUserCard)"
        }

}
