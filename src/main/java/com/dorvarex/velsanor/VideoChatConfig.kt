/*
 * Data holder for the face mask sticker URL used by video chat configuration.
 */
package com.dorvarex.velsanor

import com.dorvarex.velsanor.framework.util.DontProguardClass

@DontProguardClass
data class VideoChatConfig(
    val faceMaskStickerUrl: String
)
