// View accessors for layout activity_act_about (stand in for the kotlin-android-extensions plugin): findViewById over R.id.

package kotlinx.android.synthetic.main.activity_act_about

import com.aivacom.tcduiai.R

/**
 * Each read is a fresh search of the view tree; keep the result in a local when it is used several
 * times in a row.
 */
val android.app.Activity.tv_new_version: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_new_version)!!

/**
 * Searches only the fragment's own view through requireView(), which throws IllegalStateException
 * while no view exists; views in the host activity outside it are not found.
 */
val androidx.fragment.app.Fragment.tv_new_version: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.tv_new_version)!!

/**
 * Searches the dialog's window, so it finds the view only after the dialog's content has been set;
 * otherwise !! throws NullPointerException.
 */
val android.app.Dialog.tv_new_version: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_new_version)!!

/**
 * The cast to LinearLayout is checked, so a layout that gives ll_update another view type throws
 * ClassCastException here.
 */
val android.app.Activity.ll_update: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.ll_update)!!

val androidx.fragment.app.Fragment.ll_update: android.widget.LinearLayout
    get() = requireView().findViewById<android.widget.LinearLayout>(R.id.ll_update)!!

val android.app.Dialog.ll_update: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.ll_update)!!

/**
 * Same name and id as the ll_back accessor in activity_account_manage; the import decides which
 * one a caller gets, and both search the current layout for R.id.ll_back.
 */
val android.app.Activity.ll_back: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.ll_back)!!

val androidx.fragment.app.Fragment.ll_back: android.widget.LinearLayout
    get() = requireView().findViewById<android.widget.LinearLayout>(R.id.ll_back)!!

val android.app.Dialog.ll_back: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.ll_back)!!

val android.app.Activity.ll_privacy: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.ll_privacy)!!

val androidx.fragment.app.Fragment.ll_privacy: android.widget.LinearLayout
    get() = requireView().findViewById<android.widget.LinearLayout>(R.id.ll_privacy)!!

val android.app.Dialog.ll_privacy: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.ll_privacy)!!

val android.app.Activity.ll_agreement: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.ll_agreement)!!

val androidx.fragment.app.Fragment.ll_agreement: android.widget.LinearLayout
    get() = requireView().findViewById<android.widget.LinearLayout>(R.id.ll_agreement)!!

val android.app.Dialog.ll_agreement: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.ll_agreement)!!

/**
 * Like every accessor here it is a property getter, so each mention in code is a separate lookup
 * rather than a stored field.
 */
val android.app.Activity.ll_recharge: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.ll_recharge)!!

val androidx.fragment.app.Fragment.ll_recharge: android.widget.LinearLayout
    get() = requireView().findViewById<android.widget.LinearLayout>(R.id.ll_recharge)!!

val android.app.Dialog.ll_recharge: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.ll_recharge)!!

/**
 * tv_terms and ll_terms are separate ids of different types, so each accessor returns its own
 * view.
 */
val android.app.Activity.tv_terms: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_terms)!!

val androidx.fragment.app.Fragment.tv_terms: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.tv_terms)!!

val android.app.Dialog.tv_terms: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_terms)!!

val android.app.Activity.ll_terms: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.ll_terms)!!

val androidx.fragment.app.Fragment.ll_terms: android.widget.LinearLayout
    get() = requireView().findViewById<android.widget.LinearLayout>(R.id.ll_terms)!!

val android.app.Dialog.ll_terms: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.ll_terms)!!

/**
 * ll_terms_rule is its own id, distinct from ll_terms; a layout lacking it fails here even when
 * ll_terms exists.
 */
val android.app.Activity.ll_terms_rule: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.ll_terms_rule)!!

val androidx.fragment.app.Fragment.ll_terms_rule: android.widget.LinearLayout
    get() = requireView().findViewById<android.widget.LinearLayout>(R.id.ll_terms_rule)!!

val android.app.Dialog.ll_terms_rule: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.ll_terms_rule)!!

/**
 * tv_version and tv_new_version look up different ids, so setting text on one leaves the other
 * unchanged.
 */
val android.app.Activity.tv_version: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_version)!!

/**
 * A fragment whose layout lacks tv_version throws NullPointerException here even if its activity
 * shows one, since only the fragment's view is searched.
 */
val androidx.fragment.app.Fragment.tv_version: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.tv_version)!!

val android.app.Dialog.tv_version: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_version)!!
