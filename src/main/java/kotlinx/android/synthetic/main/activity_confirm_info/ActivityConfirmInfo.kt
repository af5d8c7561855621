// View accessors for layout activity_confirm_info (stand in for the kotlin-android-extensions plugin): findViewById over R.id.

package kotlinx.android.synthetic.main.activity_confirm_info

import com.aivacom.tcduiai.R

/**
 * Searches the activity's window, so read it only after setContentView; before that the id is not
 * found and !! throws NullPointerException.
 */
val android.app.Activity.iv_photo: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.iv_photo)!!

/**
 * Goes through requireView(), so it fails with IllegalStateException in a fragment whose view is
 * not yet created or already destroyed.
 */
val androidx.fragment.app.Fragment.iv_photo: android.widget.ImageView
    get() = requireView().findViewById<android.widget.ImageView>(R.id.iv_photo)!!

val android.app.Dialog.iv_photo: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.iv_photo)!!

/**
 * Declared as TextView, unlike et_nickname and et_invite_code; since EditText extends TextView,
 * the checked cast succeeds with either in the layout, and callers see only TextView methods.
 */
val android.app.Activity.et_birthday: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.et_birthday)!!

val androidx.fragment.app.Fragment.et_birthday: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.et_birthday)!!

val android.app.Dialog.et_birthday: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.et_birthday)!!

val android.app.Activity.tv_jump_home: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_jump_home)!!

val androidx.fragment.app.Fragment.tv_jump_home: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.tv_jump_home)!!

val android.app.Dialog.tv_jump_home: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_jump_home)!!

/**
 * tv_male and tv_female are separate lookups, so code that switches between them reads two ids and
 * each must exist in the layout.
 */
val android.app.Activity.tv_male: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_male)!!

val androidx.fragment.app.Fragment.tv_male: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.tv_male)!!

val android.app.Dialog.tv_male: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_male)!!

val android.app.Activity.tv_female: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_female)!!

val androidx.fragment.app.Fragment.tv_female: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.tv_female)!!

val android.app.Dialog.tv_female: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_female)!!

/**
 * Declared EditText, so a layout that makes et_nickname a plain TextView throws ClassCastException
 * here.
 */
val android.app.Activity.et_nickname: android.widget.EditText
    get() = findViewById<android.widget.EditText>(R.id.et_nickname)!!

val androidx.fragment.app.Fragment.et_nickname: android.widget.EditText
    get() = requireView().findViewById<android.widget.EditText>(R.id.et_nickname)!!

val android.app.Dialog.et_nickname: android.widget.EditText
    get() = findViewById<android.widget.EditText>(R.id.et_nickname)!!

/**
 * Lookups use R.id integers, not names, so tv_random_avatar and tv_random are unrelated ids and
 * neither finds the other.
 */
val android.app.Activity.tv_random_avatar: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_random_avatar)!!

val androidx.fragment.app.Fragment.tv_random_avatar: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.tv_random_avatar)!!

val android.app.Dialog.tv_random_avatar: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_random_avatar)!!

/**
 * A fresh search on each read; inside a TextWatcher or a loop, hold it in a local to avoid
 * repeated tree walks.
 */
val android.app.Activity.et_invite_code: android.widget.EditText
    get() = findViewById<android.widget.EditText>(R.id.et_invite_code)!!

val androidx.fragment.app.Fragment.et_invite_code: android.widget.EditText
    get() = requireView().findViewById<android.widget.EditText>(R.id.et_invite_code)!!

val android.app.Dialog.et_invite_code: android.widget.EditText
    get() = findViewById<android.widget.EditText>(R.id.et_invite_code)!!

/**
 * iv_camera is its own id, separate from iv_photo, though both are ImageViews.
 */
val android.app.Activity.iv_camera: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.iv_camera)!!

val androidx.fragment.app.Fragment.iv_camera: android.widget.ImageView
    get() = requireView().findViewById<android.widget.ImageView>(R.id.iv_camera)!!

val android.app.Dialog.iv_camera: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.iv_camera)!!

/**
 * Throws NullPointerException if the current layout has no tv_random, even when tv_random_avatar
 * is present.
 */
val android.app.Activity.tv_random: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_random)!!

val androidx.fragment.app.Fragment.tv_random: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.tv_random)!!

val android.app.Dialog.tv_random: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_random)!!

/**
 * tv_length and tv_nickname_length are distinct ids, so writing text to one leaves the other
 * unchanged.
 */
val android.app.Activity.tv_length: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_length)!!

val androidx.fragment.app.Fragment.tv_length: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.tv_length)!!

val android.app.Dialog.tv_length: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_length)!!

/**
 * A layout that lacks this id makes !! throw NullPointerException on read.
 */
val android.app.Activity.tv_nickname_length: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_nickname_length)!!

val androidx.fragment.app.Fragment.tv_nickname_length: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.tv_nickname_length)!!

/**
 * The dialog form searches only the dialog's window, not the activity that shows the dialog.
 */
val android.app.Dialog.tv_nickname_length: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_nickname_length)!!
