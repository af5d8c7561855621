// View accessors for layout activity_video_match (stand in for the kotlin-android-extensions plugin): findViewById over R.id.

package kotlinx.android.synthetic.main.activity_video_match

import com.aivacom.tcduiai.R

/**
 * Resolves four views of one video matching screen from an Activity, a Fragment or a Dialog: two
 * TextViews, a RecyclerView and a plain View. Each getter performs a new findViewById on the
 * receiver's hierarchy and throws NullPointerException via !! when the id is missing.
 */
val android.app.Activity.video_match_bgm_opr: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.video_match_bgm_opr)!!

val androidx.fragment.app.Fragment.video_match_bgm_opr: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.video_match_bgm_opr)!!

val android.app.Dialog.video_match_bgm_opr: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.video_match_bgm_opr)!!

val android.app.Activity.video_matching_tips: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.video_matching_tips)!!

val androidx.fragment.app.Fragment.video_matching_tips: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.video_matching_tips)!!

val android.app.Dialog.video_matching_tips: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.video_matching_tips)!!

/**
 * Typed as RecyclerView, so the adapter and layout manager can be set on the returned object
 * directly; a view of another class under this id fails with ClassCastException on read.
 */
val android.app.Activity.animation_holder: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.animation_holder)!!

val androidx.fragment.app.Fragment.animation_holder: androidx.recyclerview.widget.RecyclerView
    get() = requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.animation_holder)!!

val android.app.Dialog.animation_holder: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.animation_holder)!!

/**
 * Typed only as View, so only generic View members such as click listeners and visibility are
 * reachable without a cast.
 */
val android.app.Activity.video_match_exit: android.view.View
    get() = findViewById<android.view.View>(R.id.video_match_exit)!!

val androidx.fragment.app.Fragment.video_match_exit: android.view.View
    get() = requireView().findViewById<android.view.View>(R.id.video_match_exit)!!

val android.app.Dialog.video_match_exit: android.view.View
    get() = findViewById<android.view.View>(R.id.video_match_exit)!!
