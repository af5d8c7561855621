package com.dorvarex.velsanor.videobeauty.common

/**
 * A sticker handed to the effect render: id, name, type (2 for the face-mask groups, else 0) and
 * the unpacked file path.
 */
data class StickerParams(
    val id: Int,
    val name: String?,
    val type: Int,
    val path: String?
)
