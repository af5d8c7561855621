/*
 * Builds rich-text XML strings for chat system tips and sends a sample set of them as system
 * messages. Each public builder returns the same document shape: a richtext/content wrapper
 * holding one size-14 grey text element, followed by an action whose url names the event a tap
 * raises and whose icon is the tappable image. The text is laid out by wrapText, which breaks it
 * every 16 characters, or with literal line breaks, and truncateName shortens names.
 * sendFirstMessageTips calls six builders in a fixed order, wraps each result in a SystemMsgInfo
 * and hands it to IMDataRepository, then adds one more tip taken from app configuration.
 */
package com.dorvarex.velsanor.im.util.span

import com.dorvarex.velsanor.framework.appconfig.AppConfigKey
import com.dorvarex.velsanor.framework.appconfig.AppConfigV2
import com.dorvarex.velsanor.im.data.IMDataRepository
import com.dorvarex.velsanor.im.data.entity.Msg
import com.dorvarex.velsanor.im.data.entity.SystemMsgConfig
import com.dorvarex.velsanor.im.data.entity.SystemMsgInfo
import java.net.URLDecoder

/**
 * Holds no mutable state: every builder depends only on its arguments and the APP_FLAVOR constant,
 * so the same inputs always give the same markup.
 */
object FlippedChatTips {

    /**
     * 构建渠道
     */
    private const val APP_FLAVOR = "tcduiai"

    /**
     * 亲密聊已过期提示
     */
    fun buildExpiredChatTip(name: String): String {
        // APP_FLAVOR is a compile-time constant, so the branch is fixed for a build. The two
        // outputs differ only in the icon image and in a trailing full stop on the text. The name
        // is put into the sentence before wrapping, so a long name moves where the 16-character
        // breaks fall.
        return if (APP_FLAVOR == "honeylove") {
            "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" +
                    "<richtext>" +
                    "<content>" +
                    "<text size=\"14\" color=\"#666666\">${wrapText("与${name}的亲密聊已过期。")}</text>" +
                    "<action url=\"RichEvent://flippedChat/\">" +
                    "<icon url=\"http://assets.example/common/admin/file/1639729756868continue_open_mimiai.png\" align=\"center\" paddingtop=\"5dp\"/>" +
                    "</action>" +
                    "</content>" +
                    "</richtext>"
        } else {
            "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" +
                    "<richtext>" +
                    "<content>" +
                    "<text size=\"14\" color=\"#666666\">${wrapText("与${name}的亲密聊已过期")}</text>" +
                    "<action url=\"RichEvent://flippedChat/\">" +
                    "<icon url=\"http://assets.example/common/admin/file/1640600972154continue_open_default.png\" align=\"center\" paddingtop=\"5dp\"/>" +
                    "</action>" +
                    "</content>" +
                    "</richtext>"
        }

    }

    /**
     * 邀请对方继续开通亲密聊
     */
    fun buildInviteChatTip(name: String): String {
        // Unlike the expired tip, this text is not run through wrapText. It is split by literal \n
        // breaks, and the name is cut by truncateName so the first line stays short. The action
        // raises inviteFlippedChat, a different event from the expired tip's flippedChat, and the
        // branches differ only in the icon.
        return if (APP_FLAVOR == "honeylove") {
            "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" +
                    "<richtext>" +
                    "<content>" +
                    "<text size=\"14\" color=\"#666666\">与${truncateName(name)}的亲密聊已过期，\n" +
                    "邀请对方继续开通\n</text>" +
                    "<action url=\"RichEvent://inviteFlippedChat/\">" +
                    "<icon url=\"http://assets.example/common/admin/file/1639729708700invite_open_mimiai.png\" align=\"center\" paddingtop=\"5dp\"/>" +
                    "</action>" +
                    "</content>" +
                    "</richtext>"
        } else {
            "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" +
                    "<richtext>" +
                    "<content>" +
                    "<text size=\"14\" color=\"#666666\">与${truncateName(name)}的亲密聊已过期，\n" +
                    "邀请对方继续开通\n</text>" +
                    "<action url=\"RichEvent://inviteFlippedChat/\">" +
                    "<icon url=\"http://assets.example/common/admin/file/1640601066102invite_open_default.png\" align=\"center\" paddingtop=\"5dp\"/>" +
                    "</action>" +
                    "</content>" +
                    "</richtext>"
        }
    }

    /**
     * 邀请开通且赠送金币提示
     */
    fun buildInviteCoinsTip(inviteCoins: Int, maxInviteAmount: Int): String {
        // Both numbers go into the sentence before wrapping, so their digit count moves the
        // breaks. With 1000 and 10000 the 42-character sentence becomes three lines:
        // 邀请对方为你开通亲密聊，马上获得 / 1000金币，聊天积极还可获得额 / 外奖励10000金币, each ending in \n.
        return if (APP_FLAVOR == "honeylove") {
            "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" +
                    "<richtext>" +
                    "<content>" +
                    "<text size=\"14\" color=\"#666666\">${wrapText("邀请对方为你开通亲密聊，马上获得${inviteCoins}金币，聊天积极还可获得额外奖励${maxInviteAmount}金币")}</text>" +
                    "<action url=\"RichEvent://inviteFlippedChatTip/\">" +
                    "<icon url=\"http://assets.example/common/admin/file/1639729809475invite_mimiai.png\" align=\"center\" paddingtop=\"5dp\"/>" +
                    "</action>" +
                    "</content>" +
                    "</richtext>"
        } else {
            "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" +
                    "<richtext>" +
                    "<content>" +
                    "<text size=\"14\" color=\"#666666\">${wrapText("邀请对方为你开通亲密聊，马上获得${inviteCoins}金币，聊天积极还可获得额外奖励${maxInviteAmount}金币")}</text>" +
                    "<action url=\"RichEvent://inviteFlippedChatTip/\">" +
                    "<icon url=\"http://assets.example/common/admin/file/1640601044045invite_default.png\" align=\"center\" paddingtop=\"5dp\"/>" +
                    "</action>" +
                    "</content>" +
                    "</richtext>"
        }
    }

    /**
     * 免费视频通话券提示
     */
    fun buildFreeVideoCouponTip(): String {
        // Takes no input. The text is fixed with hand-placed \n breaks, only the icon differs
        // between branches, and a tap raises callVideo.
        return if (APP_FLAVOR == "honeylove") {
            "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" +
                    "<richtext>" +
                    "<content>" +
                    "<text size=\"14\" color=\"#666666\">恭喜你获得免费视频通话券，\n可以跟她免费视频\n</text>" +
                    "<action url=\"RichEvent://callVideo/\">" +
                    "<icon url=\"http://assets.example/common/admin/file/1639729566394call_video_mimiai.png\" align=\"center\" paddingtop=\"5dp\"/>" +
                    "</action>" +
                    "</content>" +
                    "</richtext>"
        } else {
            "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" +
                    "<richtext>" +
                    "<content>" +
                    "<text size=\"14\" color=\"#666666\">恭喜你获得免费视频通话券，\n可以跟她免费视频\n</text>" +
                    "<action url=\"RichEvent://callVideo/\">" +
                    "<icon url=\"http://assets.example/common/admin/file/1640600925691call_video_default.png\" align=\"center\" paddingtop=\"5dp\"/>" +
                    "</action>" +
                    "</content>" +
                    "</richtext>"
        }
    }

    /**
     * 亲亲等级升级提示
     */
    fun buildSweetKissLevelTip(level: String): String {
        // The level string sits on its own line between two \n breaks and is neither wrapped nor
        // shortened, so a long label gives a long line. sendFirstMessageTips passes 【L3盛情亲的】.
        return if (APP_FLAVOR == "honeylove") {
            "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" +
                    "<richtext>" +
                    "<content>" +
                    "<text size=\"14\" color=\"#666666\">恭喜你们亲亲等级升级为\n${level}\n</text>" +
                    "<action url=\"RichEvent://sweetKissCheck/\">" +
                    "<icon url=\"http://assets.example/common/admin/file/1639729445818Check_mimiai.png\" align=\"center\" paddingtop=\"5dp\"/>" +
                    "</action>" +
                    "</content>" +
                    "</richtext>"
        } else {
            "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" +
                    "<richtext>" +
                    "<content>" +
                    "<text size=\"14\" color=\"#666666\">恭喜你们亲亲等级升级为\n${level}\n</text>" +
                    "<action url=\"RichEvent://sweetKissCheck/\">" +
                    "<icon url=\"http://assets.example/common/admin/file/1640600952409check_default.png\" align=\"center\" paddingtop=\"5dp\"/>" +
                    "</action>" +
                    "</content>" +
                    "</richtext>"
        }
    }

    /**
     * 亲亲次数达成获得礼物提示
     */
    fun buildSweetKissUpgradeTip(count: Long): String {
        // Uses the same icon images as buildSweetKissLevelTip but raises sweetKissCheckUpGrade
        // instead of sweetKissCheck, so the two tips are told apart on tap. The Long count is
        // formatted into the sentence before wrapText breaks it.
        return if (APP_FLAVOR == "honeylove") {
            "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" +
                    "<richtext>" +
                    "<content>" +
                    "<text size=\"14\" color=\"#666666\">${wrapText("太甜蜜了吧！你们又成功亲亲了${count}次，获得了惊喜好礼，快点开“记录”查看")}</text>" +
                    "<action url=\"RichEvent://sweetKissCheckUpGrade/\">" +
                    "<icon url=\"http://assets.example/common/admin/file/1639729445818Check_mimiai.png\" align=\"center\" paddingtop=\"5dp\"/>" +
                    "</action>" +
                    "</content>" +
                    "</richtext>"
        } else {
            "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" +
                    "<richtext>" +
                    "<content>" +
                    "<text size=\"14\" color=\"#666666\">${wrapText("太甜蜜了吧！你们又成功亲亲了${count}次，获得了惊喜好礼，快点开“记录”查看")}</text>" +
                    "<action url=\"RichEvent://sweetKissCheckUpGrade/\">" +
                    "<icon url=\"http://assets.example/common/admin/file/1640600952409check_default.png\" align=\"center\" paddingtop=\"5dp\"/>" +
                    "</action>" +
                    "</content>" +
                    "</richtext>"
        }
    }

    /**
     * 充值提示
     */
    fun buildRechargeTip(text: String): String {
        // The caller's text is wrapped at 16 characters. The action opens the recharge dialog
        // through the velsanor scheme rather than a RichEvent URL.
        return if (APP_FLAVOR == "honeylove") {
            "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" +
                    "<richtext>" +
                    "<content>" +
                    "<text size=\"14\" color=\"#666666\">${wrapText(text)}</text>" +
                    "<action url=\"velsanor://showChargeDialog\">" +
                    "<icon url=\"http://assets.example/common/admin/file/1639983346240recharge_mimiai.png\" align=\"center\" paddingtop=\"5dp\"/>" +
                    "</action>" +
                    "</content>" +
                    "</richtext>"
        } else {
            "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" +
                    "<richtext>" +
                    "<content>" +
                    "<text size=\"14\" color=\"#666666\">${wrapText(text)}</text>" +
                    "<action url=\"velsanor://showChargeDialog\">" +
                    "<icon url=\"http://assets.example/common/admin/file/1640601084054recharge_default.png\" align=\"center\" paddingtop=\"5dp\"/>" +
                    "</action>" +
                    "</content>" +
                    "</richtext>"
        }
    }

    /**
     * Counts characters as String.length does, in UTF-16 units. A name shorter than 6 is returned
     * unchanged. Any name of 6 or more keeps its first six characters and gains "...": 踩踩 stays
     * 踩踩, while an 8-character name becomes its first 6 plus "...", 9 characters in all.
     */
    private fun truncateName(name: String): String {
        var newName = name
        if (name.length >= 6) {
            newName = "${name.substring(0, 6)}..."
        }
        return newName
    }

    /**
     * 每 16 个字符换一行
     */
    private fun wrapText(text: String): String {
        // Each pass copies the slice from i*16 up to the smaller of (i+1)*16 and the length, then
        // appends \n, so every line, the last included, ends in a newline. Twenty characters give
        // 16 + \n + 4 + \n. Thirty-two give exactly two full lines with no empty third line. An
        // empty string skips the loop and returns an empty string.
        val sb = StringBuilder()
        var i = 0
        // Loops while the next slice start is still inside the text, which is ceil(length / 16)
        // passes.
        while (i * 16 < text.length) {
            sb.append(text.substring(i * 16, minOf((i + 1) * 16, text.length)))
            sb.append("\n")
            i++
        }
        return sb.toString()
    }

    /**
     * 依次发送各类系统提示消息，最后发送配置的首条消息提示
     */
    fun sendFirstMessageTips() {
        // Each Msg is built with the same id and gets its systemMsgInfo set inside apply before
        // sendMsg receives it. Tips are submitted in this order: expired, invite, coins, video
        // coupon, level, then kiss count.
        IMDataRepository.sendMsg(Msg(3307858091L).apply {
            systemMsgInfo = (
                SystemMsgInfo(
                    richTextContent = buildExpiredChatTip("踩踩")
                )
            )
        })
        // The same sample name as the expired tip is used; it is shorter than 6 characters, so
        // truncateName leaves it whole.
        IMDataRepository.sendMsg(Msg(3307858091L).apply {
            systemMsgInfo = (
                SystemMsgInfo(
                    richTextContent = buildInviteChatTip("踩踩")
                )
            )
        })
        // The sample values 1000 and 10000 feed the coin tip; buildInviteCoinsTip's comment traces
        // how they wrap.
        IMDataRepository.sendMsg(Msg(3307858091L).apply {
            systemMsgInfo = (
                SystemMsgInfo(
                    richTextContent = buildInviteCoinsTip(1000, 10000)
                )
            )
        })
        IMDataRepository.sendMsg(Msg(3307858091L).apply {
            systemMsgInfo = (
                SystemMsgInfo(
                    richTextContent = buildFreeVideoCouponTip()
                )
            )
        })
        // The level label is passed with its brackets, which appear as-is on the second line of
        // the tip.
        IMDataRepository.sendMsg(Msg(3307858091L).apply {
            systemMsgInfo = (
                SystemMsgInfo(
                    richTextContent = buildSweetKissLevelTip("【L3盛情亲的】")
                )
            )
        })
        // The Int literal 10 is taken as the Long parameter of buildSweetKissUpgradeTip.
        IMDataRepository.sendMsg(Msg(3307858091L).apply {
            systemMsgInfo = (
                SystemMsgInfo(
                    richTextContent = buildSweetKissUpgradeTip(10)
                )
            )
        })
        // When getObject yields null, the also block is skipped and only the six built tips are
        // sent.
        AppConfigV2.getObject(AppConfigKey.IM_FIRST_SEND_TIPS, SystemMsgConfig::class.java)?.also {
            // The configured richText is treated as percent-encoded: URLDecoder turns %XX
            // sequences back into characters and + into spaces. It passes through none of the
            // builders, so its markup comes entirely from configuration.
            IMDataRepository.sendMsg(Msg(3307858091L).apply {
                systemMsgInfo = (
                    SystemMsgInfo(
                        richTextContent = URLDecoder.decode(it.richText)
                    )
                )
            })
        }
    }
}
