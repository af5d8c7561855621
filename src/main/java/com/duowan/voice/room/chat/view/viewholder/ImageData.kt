/*
 * Holds an image's URL, its width and height, and whether it is remote.
 */
package com.duowan.voice.room.chat.view.viewholder

import com.dorvarex.velsanor.framework.util.DontProguardClass

@DontProguardClass
data class ImageData(
    val url: String,
    val width: Int,
    val height: Int,
    val isRemote: Boolean
)
