// View accessors for layout girgir_blinddate_minimize_view_layout (stand in for the kotlin-android-extensions plugin): findViewById over R.id.

package kotlinx.android.synthetic.main.girgir_blinddate_minimize_view_layout.view

import com.aivacom.tcduiai.R

/**
 * Offers six View-receiver accessors for the girgir_blinddate_minimize_view_layout ids. Each
 * searches the receiver's subtree on every read and throws NullPointerException through !! if the
 * id is not found there.
 */
val android.view.View.rfl_video: android.view.View
    get() = findViewById<android.view.View>(R.id.rfl_video)!!

val android.view.View.iv_status: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.iv_status)!!

val android.view.View.tv_status: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_status)!!

/**
 * If the receiver's subtree holds tv_time more than once, whichever match the search reaches first
 * is returned.
 */
val android.view.View.tv_time: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_time)!!

val android.view.View.iv_cover: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.iv_cover)!!

val android.view.View.iv_mask_cover: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.iv_mask_cover)!!
