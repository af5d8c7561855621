/*
 * Stores a dynamic post's title, content, time, image url and id under prefixed Room columns and
 * converts both ways with the protobuf nano DynamicMsg.
 */
package com.dorvarex.velsanor.im.data.entity

import androidx.room.ColumnInfo
import com.yy.spf.proto.nano.SpfImcustom

/**
 * Defaults of empty strings and zero let callers write DynamicInfo().convertFromPb(msg).
 */
data class DynamicInfo constructor(
    @ColumnInfo(name = "dynamicInfoTitle")
    var title: String = "",  // 标题
    @ColumnInfo(name = "dynamicInfoContent")
    var content: String = "",  // 内容
    @ColumnInfo(name = "dynamicInfoTime")
    var time: Long = 0,  // 时间
    @ColumnInfo(name = "dynamicInfoImageUrl")
    var imageUrl: String = "",
    @ColumnInfo(name = "dynamicInfoDynamicId")
    var dynamicId: Long = 0
) {
    fun convertFromPb(input: SpfImcustom.DynamicMsg): DynamicInfo {
        // Inside with, bare names resolve to input's fields, so this@DynamicInfo is needed to
        // write into this object.
        with(input) {
            this@DynamicInfo.title = title
            this@DynamicInfo.content = content
            this@DynamicInfo.time = time
            this@DynamicInfo.imageUrl = imageUrl
            this@DynamicInfo.dynamicId = dynamicId
        }
        // Returns this same mutated instance rather than a copy, allowing chained calls.
        return this
    }

    fun convertToDynamicMsg(): SpfImcustom.DynamicMsg  {
        val dynamicMsg = SpfImcustom.DynamicMsg()
        dynamicMsg.title = title
        dynamicMsg.content = content
        dynamicMsg.time = time
        dynamicMsg.imageUrl = imageUrl
        dynamicMsg.dynamicId = dynamicId
        return dynamicMsg
    }

    override fun toString(): String {
        return "DynamicInfo(title='$title', content='$content', time='$time', imageUrl='$imageUrl', dynamicId=$dynamicId)"
    }

}
