/*
 * Maps a text message's content to the Room column textContent.
 */
package com.dorvarex.velsanor.im.data.entity

import androidx.room.ColumnInfo

/**
 *文本消息数据模型
 */
data class TextInfo(
    @ColumnInfo(name = "textContent")
    var content:String
) {
    override fun toString(): String {
        return "TextInfo(content='$content')"
    }
}
