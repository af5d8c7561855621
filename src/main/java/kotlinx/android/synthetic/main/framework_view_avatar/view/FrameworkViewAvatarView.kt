// View accessors for layout framework_view_avatar (stand in for the kotlin-android-extensions plugin): findViewById over R.id.

package kotlinx.android.synthetic.main.framework_view_avatar.view

import com.aivacom.tcduiai.R

/**
 * Declares six accessors for the framework_view_avatar layout on any View receiver. Each one
 * searches that view and its descendants, so call it on the inflated avatar root or on an
 * ancestor. Nothing is cached, and a missing id throws NullPointerException through !!.
 */
val android.view.View.civ_avatar: com.dorvarex.velsanor.framework.widget.image.CircleImageView
    get() = findViewById<com.dorvarex.velsanor.framework.widget.image.CircleImageView>(R.id.civ_avatar)!!

/**
 * The cast needs the view under svga_frame to be an SVGAImageView from the svgaplayer library.
 */
val android.view.View.svga_frame: com.opensource.svgaplayer.SVGAImageView
    get() = findViewById<com.opensource.svgaplayer.SVGAImageView>(R.id.svga_frame)!!

val android.view.View.iv_frame: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.iv_frame)!!

/**
 * Typed only as View, so this can fail solely on absence.
 */
val android.view.View.civ_check_unpass: android.view.View
    get() = findViewById<android.view.View>(R.id.civ_check_unpass)!!

val android.view.View.svga_medal: com.opensource.svgaplayer.SVGAImageView
    get() = findViewById<com.opensource.svgaplayer.SVGAImageView>(R.id.svga_medal)!!

val android.view.View.rl_root: android.widget.RelativeLayout
    get() = findViewById<android.widget.RelativeLayout>(R.id.rl_root)!!
