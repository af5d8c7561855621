// Stand-in for SVGAPlayer (com.opensource.svgaplayer, not served): a movie's view box.
package com.opensource.svgaplayer.entities

class SVGARect(val x: Double, val y: Double, val width: Double, val height: Double)
