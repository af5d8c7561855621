// View accessors for layout im_dialog_lovers_reward (stand in for the kotlin-android-extensions plugin): findViewById over R.id.

package kotlinx.android.synthetic.main.im_dialog_lovers_reward

import com.aivacom.tcduiai.R

/**
 * Gives typed access to thirteen widgets of the im_dialog_lovers_reward layout on Activity,
 * Fragment and Dialog receivers. These are text fields, two LinearLayout rows, image views in self
 * and target pairs, and two AvatarView instances. Every read re-runs findViewById. Reading the
 * four sticker and bubble images in one method costs four tree walks. The !! raises
 * NullPointerException whenever an id is absent from the receiver's hierarchy.
 */
val android.app.Activity.tv_title: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_title)!!

/**
 * Searches only this fragment's root. requireView throws IllegalStateException outside the
 * lifetime of the fragment's view.
 */
val androidx.fragment.app.Fragment.tv_title: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.tv_title)!!

/**
 * Searches the dialog's window, which must already contain this layout's content.
 */
val android.app.Dialog.tv_title: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_title)!!

/**
 * Cast to TextView. Any TextView subclass under tv_content also passes.
 */
val android.app.Activity.tv_content: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_content)!!

val androidx.fragment.app.Fragment.tv_content: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.tv_content)!!

val android.app.Dialog.tv_content: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_content)!!

/**
 * Cast to LinearLayout. Another container class under this id throws ClassCastException on the
 * read.
 */
val android.app.Activity.ll_wechat: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.ll_wechat)!!

val androidx.fragment.app.Fragment.ll_wechat: android.widget.LinearLayout
    get() = requireView().findViewById<android.widget.LinearLayout>(R.id.ll_wechat)!!

val android.app.Dialog.ll_wechat: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.ll_wechat)!!

/**
 * Same LinearLayout cast as ll_wechat. The two ids are looked up independently on each read.
 */
val android.app.Activity.ll_video: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.ll_video)!!

val androidx.fragment.app.Fragment.ll_video: android.widget.LinearLayout
    get() = requireView().findViewById<android.widget.LinearLayout>(R.id.ll_video)!!

val android.app.Dialog.ll_video: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.ll_video)!!

/**
 * Each access is a fresh lookup. A caller that updates text and visibility should fetch it once.
 */
val android.app.Activity.tv_video: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_video)!!

val androidx.fragment.app.Fragment.tv_video: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.tv_video)!!

val android.app.Dialog.tv_video: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_video)!!

/**
 * Cast to ImageView. A non-ImageView under iv_video throws ClassCastException.
 */
val android.app.Activity.iv_video: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.iv_video)!!

val androidx.fragment.app.Fragment.iv_video: android.widget.ImageView
    get() = requireView().findViewById<android.widget.ImageView>(R.id.iv_video)!!

val android.app.Dialog.iv_video: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.iv_video)!!

/**
 * Cast to TextView. If this id appears in more than one included layout, the first match found
 * wins.
 */
val android.app.Activity.tv_operate: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_operate)!!

val androidx.fragment.app.Fragment.tv_operate: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.tv_operate)!!

val android.app.Dialog.tv_operate: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_operate)!!

/**
 * The self and target sticker images are separate ids. Each accessor finds only its own view.
 */
val android.app.Activity.iv_sticker_self: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.iv_sticker_self)!!

val androidx.fragment.app.Fragment.iv_sticker_self: android.widget.ImageView
    get() = requireView().findViewById<android.widget.ImageView>(R.id.iv_sticker_self)!!

val android.app.Dialog.iv_sticker_self: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.iv_sticker_self)!!

/**
 * Cast to ImageView and fetched anew on every read, like its self counterpart.
 */
val android.app.Activity.iv_sticker_target: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.iv_sticker_target)!!

val androidx.fragment.app.Fragment.iv_sticker_target: android.widget.ImageView
    get() = requireView().findViewById<android.widget.ImageView>(R.id.iv_sticker_target)!!

val android.app.Dialog.iv_sticker_target: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.iv_sticker_target)!!

/**
 * Cast to ImageView. It throws NullPointerException if the bubble id is absent from the hierarchy.
 */
val android.app.Activity.iv_bubble_self: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.iv_bubble_self)!!

val androidx.fragment.app.Fragment.iv_bubble_self: android.widget.ImageView
    get() = requireView().findViewById<android.widget.ImageView>(R.id.iv_bubble_self)!!

val android.app.Dialog.iv_bubble_self: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.iv_bubble_self)!!

/**
 * Fetched anew on every read, mirroring iv_bubble_self.
 */
val android.app.Activity.iv_bubble_target: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.iv_bubble_target)!!

val androidx.fragment.app.Fragment.iv_bubble_target: android.widget.ImageView
    get() = requireView().findViewById<android.widget.ImageView>(R.id.iv_bubble_target)!!

val android.app.Dialog.iv_bubble_target: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.iv_bubble_target)!!

/**
 * Cast to AvatarView from the framework.widget package. A different class under av_self throws
 * ClassCastException.
 */
val android.app.Activity.av_self: com.dorvarex.velsanor.framework.widget.AvatarView
    get() = findViewById<com.dorvarex.velsanor.framework.widget.AvatarView>(R.id.av_self)!!

val androidx.fragment.app.Fragment.av_self: com.dorvarex.velsanor.framework.widget.AvatarView
    get() = requireView().findViewById<com.dorvarex.velsanor.framework.widget.AvatarView>(R.id.av_self)!!

val android.app.Dialog.av_self: com.dorvarex.velsanor.framework.widget.AvatarView
    get() = findViewById<com.dorvarex.velsanor.framework.widget.AvatarView>(R.id.av_self)!!

/**
 * Same AvatarView cast as av_self, for the target id.
 */
val android.app.Activity.av_target: com.dorvarex.velsanor.framework.widget.AvatarView
    get() = findViewById<com.dorvarex.velsanor.framework.widget.AvatarView>(R.id.av_target)!!

val androidx.fragment.app.Fragment.av_target: com.dorvarex.velsanor.framework.widget.AvatarView
    get() = requireView().findViewById<com.dorvarex.velsanor.framework.widget.AvatarView>(R.id.av_target)!!

/**
 * The Dialog form searches the dialog window. It fails with NullPointerException until that
 * window's content contains av_target.
 */
val android.app.Dialog.av_target: com.dorvarex.velsanor.framework.widget.AvatarView
    get() = findViewById<com.dorvarex.velsanor.framework.widget.AvatarView>(R.id.av_target)!!
