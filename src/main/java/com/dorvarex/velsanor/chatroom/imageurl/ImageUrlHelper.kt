/*
 * Builds and parses image URLs that carry size as w and h query parameters: formatSizedUrl appends
 * them from an ImageItem, and parseImageData strips them back into an ImageData.
 */
package com.dorvarex.velsanor.chatroom.imageurl

import com.dorvarex.velsanor.framework.util.UrlParser
import com.duowan.voice.room.chat.view.viewholder.ImageData
import com.yy.imagepicker.image.bean.ImageItem

object ImageUrlHelper {
    /**
     * 给图片url加上w h参数
     */
    fun formatSizedUrl(url: String, imageItem: ImageItem): String {
        // Uses '&' if the URL already has a query, so "a.jpg?x=1" with 100x200 gives
        // "a.jpg?x=1&w=100&h=200".
        return String.format(
            "%s%sw=%d&h=%d",
            url,
            if (url.contains('?')) '&' else '?',
            imageItem.width,
            imageItem.height
        )
    }

    fun parseImageData(url: String): ImageData {
        // The base URL is cut at the last "?w=" or "&w=", else at the first '?', else kept whole;
        // a missing w or h becomes 0.
        var start: Int = maxOf(url.lastIndexOf("?w="), url.lastIndexOf("&w="))
        if (start == -1) {
            start = url.indexOf('?')
        }
        if (start == -1) {
            start = url.length
        }
        val params = UrlParser.parseParams(url)
        val realUrl = url.substring(0, start)
        return ImageData(
            realUrl,
            params.get("w")?.toInt() ?: 0,
            params.get("h")?.toInt() ?: 0,
            realUrl.startsWith("http")
        )
    }
}
