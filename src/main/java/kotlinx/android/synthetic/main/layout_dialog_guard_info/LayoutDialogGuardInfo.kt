// View accessors for layout layout_dialog_guard_info (stand in for the kotlin-android-extensions plugin): findViewById over R.id.

package kotlinx.android.synthetic.main.layout_dialog_guard_info

import com.aivacom.tcduiai.R

/**
 * Another iv_frame exists in the view_guard package, but it extends View rather than Activity,
 * Fragment or Dialog, so importing both packages causes no clash for these receivers.
 */
val android.app.Activity.iv_frame: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.iv_frame)!!

/**
 * Like every Fragment accessor here, this goes through requireView(), so reading it outside the
 * fragment's view lifecycle throws rather than returning null.
 */
val androidx.fragment.app.Fragment.iv_frame: android.widget.ImageView
    get() = requireView().findViewById<android.widget.ImageView>(R.id.iv_frame)!!

val android.app.Dialog.iv_frame: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.iv_frame)!!

/**
 * The property is declared with the CircleImageView type, so callers reach that widget's own
 * members without writing a cast.
 */
val android.app.Activity.civ_avatar: com.dorvarex.velsanor.framework.widget.image.CircleImageView
    get() = findViewById<com.dorvarex.velsanor.framework.widget.image.CircleImageView>(R.id.civ_avatar)!!

val androidx.fragment.app.Fragment.civ_avatar: com.dorvarex.velsanor.framework.widget.image.CircleImageView
    get() = requireView().findViewById<com.dorvarex.velsanor.framework.widget.image.CircleImageView>(R.id.civ_avatar)!!

val android.app.Dialog.civ_avatar: com.dorvarex.velsanor.framework.widget.image.CircleImageView
    get() = findViewById<com.dorvarex.velsanor.framework.widget.image.CircleImageView>(R.id.civ_avatar)!!

/**
 * Each getter walks the view tree again, so code that fills several of these views in a row pays
 * one search per access unless it keeps the results.
 */
val android.app.Activity.ll_info_content: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.ll_info_content)!!

val androidx.fragment.app.Fragment.ll_info_content: android.widget.LinearLayout
    get() = requireView().findViewById<android.widget.LinearLayout>(R.id.ll_info_content)!!

val android.app.Dialog.ll_info_content: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.ll_info_content)!!

/**
 * tv_title and tv_content are also declared with the same receivers in
 * layout_dialog_join_room_error, so a file that needs both layouts must import the members
 * explicitly or alias them to avoid an ambiguity error.
 */
val android.app.Activity.tv_title: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_title)!!

val androidx.fragment.app.Fragment.tv_title: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.tv_title)!!

val android.app.Dialog.tv_title: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_title)!!

val android.app.Activity.tv_content: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_content)!!

val androidx.fragment.app.Fragment.tv_content: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.tv_content)!!

val android.app.Dialog.tv_content: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_content)!!

/**
 * A null result from findViewById is never handed back: when the current content lacks tv_bn_big,
 * the !! throws NullPointerException at the access site.
 */
val android.app.Activity.tv_bn_big: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_bn_big)!!

val androidx.fragment.app.Fragment.tv_bn_big: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.tv_bn_big)!!

val android.app.Dialog.tv_bn_big: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_bn_big)!!

val android.app.Activity.ll_bottom_layout: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.ll_bottom_layout)!!

val androidx.fragment.app.Fragment.ll_bottom_layout: android.widget.LinearLayout
    get() = requireView().findViewById<android.widget.LinearLayout>(R.id.ll_bottom_layout)!!

val android.app.Dialog.ll_bottom_layout: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.ll_bottom_layout)!!

/**
 * This iv_close uses the same R.id.iv_close constant as the one in im_dialog_quick_reply, so in
 * any hierarchy that holds both layouts the lookup returns whichever matching view the search
 * reaches first.
 */
val android.app.Activity.iv_close: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.iv_close)!!

val androidx.fragment.app.Fragment.iv_close: android.widget.ImageView
    get() = requireView().findViewById<android.widget.ImageView>(R.id.iv_close)!!

val android.app.Dialog.iv_close: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.iv_close)!!

/**
 * guard_gird_num is typed only as View, so callers see View members alone and must cast for
 * anything subtype-specific; the name must stay spelled exactly as the R.id it reads.
 */
val android.app.Activity.guard_gird_num: android.view.View
    get() = findViewById<android.view.View>(R.id.guard_gird_num)!!

val androidx.fragment.app.Fragment.guard_gird_num: android.view.View
    get() = requireView().findViewById<android.view.View>(R.id.guard_gird_num)!!

val android.app.Dialog.guard_gird_num: android.view.View
    get() = findViewById<android.view.View>(R.id.guard_gird_num)!!

/**
 * guard_day is likewise a plain View, so only View-level operations are available without a cast.
 */
val android.app.Activity.guard_day: android.view.View
    get() = findViewById<android.view.View>(R.id.guard_day)!!

val androidx.fragment.app.Fragment.guard_day: android.view.View
    get() = requireView().findViewById<android.view.View>(R.id.guard_day)!!

val android.app.Dialog.guard_day: android.view.View
    get() = findViewById<android.view.View>(R.id.guard_day)!!

/**
 * tv_bn_left and tv_bn_right each do their own independent lookup; neither depends on the other
 * having been read first.
 */
val android.app.Activity.tv_bn_left: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_bn_left)!!

val androidx.fragment.app.Fragment.tv_bn_left: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.tv_bn_left)!!

val android.app.Dialog.tv_bn_left: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_bn_left)!!

val android.app.Activity.tv_bn_right: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_bn_right)!!

val androidx.fragment.app.Fragment.tv_bn_right: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.tv_bn_right)!!

val android.app.Dialog.tv_bn_right: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_bn_right)!!
