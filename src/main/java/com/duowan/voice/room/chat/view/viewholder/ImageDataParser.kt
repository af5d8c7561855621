/*
 * Turns an image message into ImageData: the text before the first '?' is the URL, query params w
 * and h give the size, and an http prefix marks it remote.
 */
@file:JvmName("ImageDataParser")

package com.duowan.voice.room.chat.view.viewholder

import com.dorvarex.velsanor.framework.util.UrlParser

fun parse(url: String): ImageData {
    val questionMarkIndex = url.indexOf('?')
    val urlEndIndex = if(questionMarkIndex == -1) url.length else questionMarkIndex
    val params = UrlParser.parseParams(url)
    val imageUrl = url.substring(0, urlEndIndex)
    val data = ImageData(
        url = imageUrl,
        width = params["w"]?.toInt() ?: 0,
        height = params["h"]?.toInt() ?: 0,
        isRemote = imageUrl.startsWith("http")
    )
    return data
}
