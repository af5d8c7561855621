// View accessors for layout activity_chat (stand in for the kotlin-android-extensions plugin): findViewById over R.id.

package kotlinx.android.synthetic.main.activity_chat

import com.aivacom.tcduiai.R

/**
 * Typed FrameLayout and forced non-null with !!, so an id that is missing or bound to another view
 * type throws on read.
 */
val android.app.Activity.fl_msg_container: android.widget.FrameLayout
    get() = findViewById<android.widget.FrameLayout>(R.id.fl_msg_container)!!

val androidx.fragment.app.Fragment.fl_msg_container: android.widget.FrameLayout
    get() = requireView().findViewById<android.widget.FrameLayout>(R.id.fl_msg_container)!!

/**
 * The dialog form finds the view only once the dialog's content has been set.
 */
val android.app.Dialog.fl_msg_container: android.widget.FrameLayout
    get() = findViewById<android.widget.FrameLayout>(R.id.fl_msg_container)!!

val android.app.Activity.rl_root: android.widget.RelativeLayout
    get() = findViewById<android.widget.RelativeLayout>(R.id.rl_root)!!

/**
 * View.findViewById checks the view itself first, so if the fragment's root view carries rl_root,
 * this returns that root.
 */
val androidx.fragment.app.Fragment.rl_root: android.widget.RelativeLayout
    get() = requireView().findViewById<android.widget.RelativeLayout>(R.id.rl_root)!!

val android.app.Dialog.rl_root: android.widget.RelativeLayout
    get() = findViewById<android.widget.RelativeLayout>(R.id.rl_root)!!
