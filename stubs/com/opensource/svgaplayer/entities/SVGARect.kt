// Stand-in for SVGAPlayer (com.opensource.svgaplayer, not served): a movie's view box.
package com.opensource.svgaplayer.entities

class SVGARect(val x: Double, val y: Double, val width: Double, val height: Double) {
    /** Height, the name the sweet-kiss dialog calls. */
    fun 胂(): Double = height

    /** Width, the name the sweet-kiss dialog calls. */
    fun 꿽(): Double = width
}
