/*
 * Wraps an emoji-play result broadcast, copying its game id, sequence id, extend field and result
 * into properties once at construction, and adds a mutable flag that callers set once the resource
 * animation has played. The companion factories turn a random-game response, a raw broadcast or a
 * broadcast-emoji response into this same wrapper.
 */
package com.dorvarex.velsanor.game

import com.velsanor.proto.nano.RoomPlayCenter
import com.dorvarex.velsanor.framework.util.DontProguardClass

/**
 * 表情玩法结果通知，包装表情结果的广播消息内容
 */
@DontProguardClass
class EmotionNotify(val emojiResult: RoomPlayCenter.GetEmojiPlayResultBroadCast) {

    /**
     * 游戏ID
     * @see RoomPlayCenter.EmojiPlayResult.gameId
     */
    val gameId = emojiResult.result.gameId

    /**
     * 消息序号
     */
    val seqId = emojiResult.seqId

    /**
     * 扩展字段
     */
    val extend = emojiResult.extend

    /**
     * 表情随机结果
     */
    val result = emojiResult.result

    /**
     * 标识资源是否已经播放
     */
    var isSvgaPlayed = false

    override fun toString(): String {
        return "EmotionNotify(emojiResult=$emojiResult, gameId=$gameId, seqId=$seqId, extend='$extend', result=$result, isSvgaPlayed=$isSvgaPlayed)"
    }

    companion object {
        /**
         * Both response types carry the full broadcast in their result field, so each factory
         * unwraps it and uses the primary constructor.
         */
        fun createFromRandomGameResultResp(gameResp: RoomPlayCenter.GetRandomGameResultResp): EmotionNotify {
            return EmotionNotify(gameResp.result)
        }

        fun createFromEmojiPlayResultBroadCast(gameResultBroadcast: RoomPlayCenter.GetEmojiPlayResultBroadCast): EmotionNotify {
            return EmotionNotify(gameResultBroadcast)
        }

        fun createFromBroadCastEmojiResp(broadCastEmojiResp: RoomPlayCenter.BroadCastEmojiResp): EmotionNotify {
            return EmotionNotify(broadCastEmojiResp.result)
        }
    }
}
