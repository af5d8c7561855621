/*
 * Holds one highlighted text span and its skip link, built from a protobuf HighlightMsgBody
 * through a companion factory.
 */
package com.dorvarex.velsanor.im.data.entity.info

import com.yy.spf.proto.nano.SpfImcustom

data class HighLightInfoBody(
    var highlightText: String? = "",
    var skipLink: String? = ""
) {
    override fun toString(): String { return "HighLightInfoBody(highlightText=$highlightText, skipLink=$skipLink)" }
    companion object {
        /**
         * A null origin returns a body whose fields keep their empty-string defaults; otherwise
         * both fields are copied from origin.
         */
        fun covertFromPb( origin: SpfImcustom.HighlightMsgBody?): HighLightInfoBody {
            val highLightInfoBody = HighLightInfoBody()
            origin?.let {
                highLightInfoBody.highlightText = origin.highlightText
                highLightInfoBody.skipLink = origin.skipLink
            }

            return highLightInfoBody
        }
    }
}
