// View accessors for layout dialog_room_notice (stand in for the kotlin-android-extensions plugin): findViewById over R.id.

package kotlinx.android.synthetic.main.dialog_room_notice

import com.aivacom.tcduiai.R

/**
 * Exposes the input field, labels and two image views of a room notice layout as extension
 * properties on Activity, Fragment and Dialog. Each getter repeats findViewById on the receiver
 * and applies !!, so a missing id throws NullPointerException rather than returning null. The
 * EditText and the TextViews have separate ids, so text typed into et_content reaches tv_content
 * or tv_length only through code outside these accessors.
 */
val android.app.Activity.et_content: android.widget.EditText
    get() = findViewById<android.widget.EditText>(R.id.et_content)!!

val androidx.fragment.app.Fragment.et_content: android.widget.EditText
    get() = requireView().findViewById<android.widget.EditText>(R.id.et_content)!!

/**
 * Typed as EditText, which gives callers its editable text and listeners directly; a view that is
 * not an EditText under this id fails with ClassCastException.
 */
val android.app.Dialog.et_content: android.widget.EditText
    get() = findViewById<android.widget.EditText>(R.id.et_content)!!

/**
 * tv_content is one app-wide id that the empty/retry layout also uses, so an Activity read returns
 * whichever matching descendant the window search reaches first.
 */
val android.app.Activity.tv_content: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_content)!!

val androidx.fragment.app.Fragment.tv_content: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.tv_content)!!

val android.app.Dialog.tv_content: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_content)!!

val android.app.Activity.tv_sure: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_sure)!!

val androidx.fragment.app.Fragment.tv_sure: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.tv_sure)!!

val android.app.Dialog.tv_sure: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_sure)!!

val android.app.Activity.tv_notice_tips: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_notice_tips)!!

val androidx.fragment.app.Fragment.tv_notice_tips: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.tv_notice_tips)!!

val android.app.Dialog.tv_notice_tips: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_notice_tips)!!

val android.app.Activity.tv_length: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_length)!!

val androidx.fragment.app.Fragment.tv_length: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.tv_length)!!

val android.app.Dialog.tv_length: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_length)!!

val android.app.Activity.iv_no_notice: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.iv_no_notice)!!

val androidx.fragment.app.Fragment.iv_no_notice: android.widget.ImageView
    get() = requireView().findViewById<android.widget.ImageView>(R.id.iv_no_notice)!!

val android.app.Dialog.iv_no_notice: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.iv_no_notice)!!

/**
 * iv_close resolves to the same R.id as the daily check-in dialog's accessor, so which view comes
 * back depends only on the hierarchy searched.
 */
val android.app.Activity.iv_close: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.iv_close)!!

val androidx.fragment.app.Fragment.iv_close: android.widget.ImageView
    get() = requireView().findViewById<android.widget.ImageView>(R.id.iv_close)!!

val android.app.Dialog.iv_close: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.iv_close)!!
