// View accessors for layout activity_notice_permission (stand in for the kotlin-android-extensions plugin): findViewById over R.id.

package kotlinx.android.synthetic.main.activity_notice_permission

import com.aivacom.tcduiai.R

/**
 * Exposes three views of one screen layout as read-only extension properties, each available on an
 * Activity, a Fragment and a Dialog. Every read runs a fresh findViewById on the receiver's
 * current hierarchy and ends in !!, so a missing id throws NullPointerException instead of
 * yielding null. Nothing is cached, so callers that touch a view often should keep it in a local.
 */
val android.app.Activity.tv_goto_set_notice: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_goto_set_notice)!!

/**
 * Goes through requireView(), which throws IllegalStateException when the fragment has no view,
 * that is before onCreateView returns one or after onDestroyView.
 */
val androidx.fragment.app.Fragment.tv_goto_set_notice: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.tv_goto_set_notice)!!

val android.app.Dialog.tv_goto_set_notice: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_goto_set_notice)!!

val android.app.Activity.tv_goto_set_float: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_goto_set_float)!!

val androidx.fragment.app.Fragment.tv_goto_set_float: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.tv_goto_set_float)!!

val android.app.Dialog.tv_goto_set_float: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_goto_set_float)!!

val android.app.Activity.iv_back: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.iv_back)!!

val androidx.fragment.app.Fragment.iv_back: android.widget.ImageView
    get() = requireView().findViewById<android.widget.ImageView>(R.id.iv_back)!!

val android.app.Dialog.iv_back: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.iv_back)!!
