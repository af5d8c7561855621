/*
 * Holds a rich-text toast, tips text and id, storing toast and tips under the richTextToast and
 * richTextTips columns.
 */
package com.dorvarex.velsanor.im.data.entity.info

import androidx.room.ColumnInfo

data class RichTextInfo(@ColumnInfo(name = "richTextToast") var  toast: String,
                        @ColumnInfo(name = "richTextTips") var  tipsText: String,
                        var richTextId: Long){

    override fun toString(): String {
        return "RichTextInfo(toast='$toast', tipsText='$tipsText', richTextId=$richTextId)"
    }
}
