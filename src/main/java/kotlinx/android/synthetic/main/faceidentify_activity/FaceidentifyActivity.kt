// View accessors for layout faceidentify_activity (stand in for the kotlin-android-extensions plugin): findViewById over R.id.

package kotlinx.android.synthetic.main.faceidentify_activity

import com.aivacom.tcduiai.R

/**
 * Returns a plain View and the back LinearLayout of one layout from an Activity, a Fragment or a
 * Dialog, searching the receiver's hierarchy on every read; a missing id throws
 * NullPointerException through !!.
 */
val android.app.Activity.faceidentify_jump: android.view.View
    get() = findViewById<android.view.View>(R.id.faceidentify_jump)!!

val androidx.fragment.app.Fragment.faceidentify_jump: android.view.View
    get() = requireView().findViewById<android.view.View>(R.id.faceidentify_jump)!!

val android.app.Dialog.faceidentify_jump: android.view.View
    get() = findViewById<android.view.View>(R.id.faceidentify_jump)!!

/**
 * ll_back shares its R.id with the relationship layout, so one id serves the accessors of both
 * packages.
 */
val android.app.Activity.ll_back: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.ll_back)!!

val androidx.fragment.app.Fragment.ll_back: android.widget.LinearLayout
    get() = requireView().findViewById<android.widget.LinearLayout>(R.id.ll_back)!!

val android.app.Dialog.ll_back: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.ll_back)!!
