/*
 * Holds one interactive emoticon material record as read-only values. As a data class, it gets
 * equality, hashCode, copy and toString over all eleven constructor fields.
 */
package com.dorvarex.velsanor.videobeauty.bean.sticker

import com.dorvarex.velsanor.framework.util.DontProguardClass

@DontProguardClass
data class ComEmoticonItemInfo (
    /**
     * 物料id
     */
    val id: Int,
    /**
     * 互动表情支持操作的工具类型
     */
    val operationType: String,
    /**
     * 物料名
     */
    val name: String,
    /**
     * 物料zip的md5
     */
    val md5: String,
    val tip: String,
    val thumb: String,
    val url: String,
    val recommendPic: String,
    val topicName: String,
    val resourceType: String,
    val expandJson: String,
)
