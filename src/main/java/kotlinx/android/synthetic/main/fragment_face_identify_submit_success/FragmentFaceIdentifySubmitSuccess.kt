// View accessors for layout fragment_face_identify_submit_success (stand in for the kotlin-android-extensions plugin): findViewById over R.id.

package kotlinx.android.synthetic.main.fragment_face_identify_submit_success

import com.aivacom.tcduiai.R

/**
 * Looks up seven widgets of the fragment_face_identify_submit_success layout by R.id:
 * jump_to_main, success_banner, to_artificial, tv_delete_identification, tv_people_number,
 * tv_change_gender_notice and iv_gender. Each is declared for Activity, Fragment and Dialog
 * receivers. Every access performs a fresh findViewById with no caching. The !! means an id
 * missing from the current hierarchy throws NullPointerException instead of yielding null.
 */
val android.app.Activity.jump_to_main: android.view.View
    get() = findViewById<android.view.View>(R.id.jump_to_main)!!

/**
 * requireView confines the search to this fragment's root and throws IllegalStateException outside
 * the window between onCreateView and onDestroyView.
 */
val androidx.fragment.app.Fragment.jump_to_main: android.view.View
    get() = requireView().findViewById<android.view.View>(R.id.jump_to_main)!!

val android.app.Dialog.jump_to_main: android.view.View
    get() = findViewById<android.view.View>(R.id.jump_to_main)!!

/**
 * The star projection is used because the banner's type argument cannot be checked at runtime. The
 * cast verifies only the raw ConvenientBanner class, so callers must know the item type
 * themselves.
 */
val android.app.Activity.success_banner: com.dorvarex.velsanor.framework.widget.banner.ConvenientBanner<*>
    get() = findViewById<com.dorvarex.velsanor.framework.widget.banner.ConvenientBanner<*>>(R.id.success_banner)!!

/**
 * Same raw-class check as the Activity form; any item type the banner was built with passes.
 */
val androidx.fragment.app.Fragment.success_banner: com.dorvarex.velsanor.framework.widget.banner.ConvenientBanner<*>
    get() = requireView().findViewById<com.dorvarex.velsanor.framework.widget.banner.ConvenientBanner<*>>(R.id.success_banner)!!

val android.app.Dialog.success_banner: com.dorvarex.velsanor.framework.widget.banner.ConvenientBanner<*>
    get() = findViewById<com.dorvarex.velsanor.framework.widget.banner.ConvenientBanner<*>>(R.id.success_banner)!!

/**
 * Typed as plain View, so only a missing id can make this read throw.
 */
val android.app.Activity.to_artificial: android.view.View
    get() = findViewById<android.view.View>(R.id.to_artificial)!!

val androidx.fragment.app.Fragment.to_artificial: android.view.View
    get() = requireView().findViewById<android.view.View>(R.id.to_artificial)!!

val android.app.Dialog.to_artificial: android.view.View
    get() = findViewById<android.view.View>(R.id.to_artificial)!!

/**
 * Casting to TextView succeeds for TextView subclasses too, such as Button, so a layout may use
 * either.
 */
val android.app.Activity.tv_delete_identification: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_delete_identification)!!

val androidx.fragment.app.Fragment.tv_delete_identification: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.tv_delete_identification)!!

val android.app.Dialog.tv_delete_identification: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_delete_identification)!!

val android.app.Activity.tv_people_number: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_people_number)!!

val androidx.fragment.app.Fragment.tv_people_number: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.tv_people_number)!!

val android.app.Dialog.tv_people_number: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_people_number)!!

/**
 * Each read is a new tree walk. When this text is set and then shown, fetch it once into a local.
 */
val android.app.Activity.tv_change_gender_notice: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_change_gender_notice)!!

val androidx.fragment.app.Fragment.tv_change_gender_notice: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.tv_change_gender_notice)!!

val android.app.Dialog.tv_change_gender_notice: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_change_gender_notice)!!

/**
 * This is cast to ImageView. Any other class under iv_gender throws ClassCastException when read.
 */
val android.app.Activity.iv_gender: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.iv_gender)!!

val androidx.fragment.app.Fragment.iv_gender: android.widget.ImageView
    get() = requireView().findViewById<android.widget.ImageView>(R.id.iv_gender)!!

val android.app.Dialog.iv_gender: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.iv_gender)!!
