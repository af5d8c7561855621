/*
 * Holds one history message body in nullable slots for text, audio, image, video and custom
 * content; getContent collapses them to one Content, which the image, video and custom types
 * extend so they fit alongside Text and Audio.
 */
package com.dorvarex.velsanor.im.data.remote

import com.syroren.im.model.chat.Content
import com.syroren.im.model.chat.contents.Audio
import com.syroren.im.model.chat.contents.Text
import tv.athena.util.codec.Base64Utils

class HistoryMsgContent {

    var text : Text? = null
    var audio : Audio? = null
    var image : HistoryMsgImage? = null
    var video : HistoryMsgVideo? = null
    var custom : HistoryMsgCustomContent? = null

    data class HistoryMsgImage(
        val original_width: Int = 0,
        val original_height: Int = 0,
        val thumbnail_url: String = "",
        val original_url: String = ""
    ) : Content()

    data class HistoryMsgVideo(
        val video_size: Int = 0,
        val video_duration: Int = 0,
        val video_width: Int = 0,
        val video_height: Int = 0,
        val cover_width: Int = 0,
        val cover_height: Int = 0,
        val cover_url: String = "",
        val cover_thumbnail_url: String = "",
        val video_url: String = ""
    ) : Content()

    data class HistoryMsgCustomContent(val type: Int, val content: String) : Content() {
        /**
         * Decodes content from Base64 with the NO_WRAP flag.
         */
        fun getData(): ByteArray = Base64Utils.decode(content, Base64Utils.NO_WRAP)
    }

    /**
     * The first non-null slot wins, in the order text, audio, image, video, custom: with both text
     * and image set, text is returned, and with all slots null the result is null.
     */
    fun getContent(): Content? {
        return when {
            text != null -> text
            audio != null -> audio
            image != null -> image
            video != null -> video
            custom != null -> custom
            else ->  null
        }
    }

    override fun toString(): String {
        return "HistoryMsgContent(text=$text, audio=$audio, image=$image, video=$video, custom=$custom)"
    }


}
