// View accessors for layout dialog_vip_session_top_guide (stand in for the kotlin-android-extensions plugin): findViewById over R.id.

package kotlinx.android.synthetic.main.dialog_vip_session_top_guide

import com.aivacom.tcduiai.R

/**
 * Looks up the close icon, action label, text, two avatar views and an intimacy value label of one
 * guide dialog layout, from an Activity, a Fragment or a Dialog. Each property is recomputed on
 * every read by findViewById over the receiver's hierarchy, and !! turns a missing id into
 * NullPointerException. Two results are the app's AvatarView class, so the views found under those
 * ids must be of that class or a subclass.
 */
val android.app.Activity.close_icon: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.close_icon)!!

val androidx.fragment.app.Fragment.close_icon: android.widget.ImageView
    get() = requireView().findViewById<android.widget.ImageView>(R.id.close_icon)!!

/**
 * Dialog.findViewById yields null until the dialog's content exists, so reading this before show()
 * or create() throws.
 */
val android.app.Dialog.close_icon: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.close_icon)!!

val android.app.Activity.tv_open_vip: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_open_vip)!!

val androidx.fragment.app.Fragment.tv_open_vip: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.tv_open_vip)!!

val android.app.Dialog.tv_open_vip: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_open_vip)!!

val android.app.Activity.content_text: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.content_text)!!

val androidx.fragment.app.Fragment.content_text: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.content_text)!!

val android.app.Dialog.content_text: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.content_text)!!

/**
 * civ_target and civ_self are distinct ids of the same AvatarView type, so a caller that swaps the
 * two property names still compiles but shows the wrong view.
 */
val android.app.Activity.civ_target: com.dorvarex.velsanor.framework.widget.AvatarView
    get() = findViewById<com.dorvarex.velsanor.framework.widget.AvatarView>(R.id.civ_target)!!

val androidx.fragment.app.Fragment.civ_target: com.dorvarex.velsanor.framework.widget.AvatarView
    get() = requireView().findViewById<com.dorvarex.velsanor.framework.widget.AvatarView>(R.id.civ_target)!!

val android.app.Dialog.civ_target: com.dorvarex.velsanor.framework.widget.AvatarView
    get() = findViewById<com.dorvarex.velsanor.framework.widget.AvatarView>(R.id.civ_target)!!

val android.app.Activity.civ_self: com.dorvarex.velsanor.framework.widget.AvatarView
    get() = findViewById<com.dorvarex.velsanor.framework.widget.AvatarView>(R.id.civ_self)!!

val androidx.fragment.app.Fragment.civ_self: com.dorvarex.velsanor.framework.widget.AvatarView
    get() = requireView().findViewById<com.dorvarex.velsanor.framework.widget.AvatarView>(R.id.civ_self)!!

val android.app.Dialog.civ_self: com.dorvarex.velsanor.framework.widget.AvatarView
    get() = findViewById<com.dorvarex.velsanor.framework.widget.AvatarView>(R.id.civ_self)!!

/**
 * Returns the TextView only; formatting or setting the value is left to the caller.
 */
val android.app.Activity.tv_intimacy_value: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_intimacy_value)!!

val androidx.fragment.app.Fragment.tv_intimacy_value: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.tv_intimacy_value)!!

val android.app.Dialog.tv_intimacy_value: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_intimacy_value)!!
