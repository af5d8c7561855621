/*
 * Holds a video's path, size, rotation and duration.
 */
package com.dorvarex.velsanor.framework.util

data class VideoInfo(
    val path: String,
    val width: Int,
    val height: Int,
    val rotation: Int,
    val duration: Long
)
