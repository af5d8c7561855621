// View accessors for layout uiedition_profile_edit_verification_layout (stand in for the kotlin-android-extensions plugin): findViewById over R.id.

package kotlinx.android.synthetic.main.uiedition_profile_edit_verification_layout.view

import com.aivacom.tcduiai.R

/**
 * These accessors search the receiver and its descendants, so they can be called on the layout's
 * root or on any ancestor that contains it.
 */
val android.view.View.fl_verify: android.widget.FrameLayout
    get() = findViewById<android.widget.FrameLayout>(R.id.fl_verify)!!

val android.view.View.iv_verify: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.iv_verify)!!

val android.view.View.tv_verify: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_verify)!!

/**
 * A missing tv_progress_verifiction under the receiver makes the !! throw NullPointerException.
 */
val android.view.View.tv_progress_verifiction: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_progress_verifiction)!!
