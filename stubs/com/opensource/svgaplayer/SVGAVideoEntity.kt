// Stand-in for SVGAPlayer (com.opensource.svgaplayer, not served): a decoded movie: its view box, frame rate and frame count
// (no sprites are rendered by this stand-in).
package com.opensource.svgaplayer

import com.opensource.svgaplayer.entities.SVGARect

class SVGAVideoEntity(val videoSize: SVGARect, val FPS: Int, val frames: Int) {

    override fun toString(): String = "SVGAVideoEntity(size=${videoSize.width}x${videoSize.height}, fps=$FPS, frames=$frames)"
}

/** Another name callers give the movie type. */
typealias SVGAVideoItem = SVGAVideoEntity
