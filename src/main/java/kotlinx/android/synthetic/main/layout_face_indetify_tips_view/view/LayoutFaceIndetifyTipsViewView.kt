// View accessors for layout layout_face_indetify_tips_view (stand in for the kotlin-android-extensions plugin): findViewById over R.id.

package kotlinx.android.synthetic.main.layout_face_indetify_tips_view.view

import com.aivacom.tcduiai.R

val android.view.View.fl_root: android.widget.FrameLayout
    get() = findViewById<android.widget.FrameLayout>(R.id.fl_root)!!

val android.view.View.svga_tips: com.opensource.svgaplayer.SVGAImageView
    get() = findViewById<com.opensource.svgaplayer.SVGAImageView>(R.id.svga_tips)!!
