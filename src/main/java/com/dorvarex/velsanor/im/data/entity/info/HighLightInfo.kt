/*
 * Holds highlight message text: a normal string, a replacement string and a list of link-bearing
 * bodies filled from a protobuf HighlightMsg.
 */
package com.dorvarex.velsanor.im.data.entity.info

import androidx.room.ColumnInfo
import com.yy.spf.proto.nano.SpfImcustom

data class HighLightInfo(
        @ColumnInfo(name = "hignlightNormalText")
        var normalText: String = "",
        var highlightReplaceText: String = "") {

    /**
     * It is declared outside the constructor, so equals, hashCode and copy ignore it; it stays
     * null until convertFromPb runs.
     */
    var highLightInfoBodyList: List<HighLightInfoBody>? = null

    fun convertFromPb(msg: SpfImcustom.HighlightMsg): HighLightInfo {
        normalText = msg.normalText
        highlightReplaceText = msg.highlightReplaceText
        // Each proto body becomes a new HighLightInfoBody, and an empty array gives an empty list.
        highLightInfoBodyList = msg.highlightMsgBodys.map {
            HighLightInfoBody.covertFromPb(it)
        }.toList()
        return this
    }

    override fun toString(): String { return "HighLightInfo(normalText='$normalText', highlightReplaceText='$highlightReplaceText', highLightInfoBodyList=$highLightInfoBodyList)" }
}
