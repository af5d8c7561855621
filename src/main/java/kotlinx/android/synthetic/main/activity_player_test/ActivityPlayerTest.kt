// View accessors for layout activity_player_test (stand in for the kotlin-android-extensions plugin): findViewById over R.id.

package kotlinx.android.synthetic.main.activity_player_test

import com.aivacom.tcduiai.R

/**
 * Gives a player test screen typed access to its six control views and its video container, each
 * from an Activity, a Fragment or a Dialog. The buttons are typed only as View, which is enough
 * for click listeners and visibility but needs a cast for anything class-specific. Each read calls
 * findViewById anew and throws NullPointerException through !! if the id is not in the current
 * hierarchy.
 */
val android.app.Activity.btn_start: android.view.View
    get() = findViewById<android.view.View>(R.id.btn_start)!!

/**
 * Valid only between the fragment's onCreateView and onDestroyView; outside that window
 * requireView() throws before any lookup happens.
 */
val androidx.fragment.app.Fragment.btn_start: android.view.View
    get() = requireView().findViewById<android.view.View>(R.id.btn_start)!!

val android.app.Dialog.btn_start: android.view.View
    get() = findViewById<android.view.View>(R.id.btn_start)!!

/**
 * Reading btn_start and then btn_pause costs two full tree searches, because no earlier result is
 * kept.
 */
val android.app.Activity.btn_pause: android.view.View
    get() = findViewById<android.view.View>(R.id.btn_pause)!!

val androidx.fragment.app.Fragment.btn_pause: android.view.View
    get() = requireView().findViewById<android.view.View>(R.id.btn_pause)!!

val android.app.Dialog.btn_pause: android.view.View
    get() = findViewById<android.view.View>(R.id.btn_pause)!!

val android.app.Activity.btn_resume: android.view.View
    get() = findViewById<android.view.View>(R.id.btn_resume)!!

val androidx.fragment.app.Fragment.btn_resume: android.view.View
    get() = requireView().findViewById<android.view.View>(R.id.btn_resume)!!

val android.app.Dialog.btn_resume: android.view.View
    get() = findViewById<android.view.View>(R.id.btn_resume)!!

val android.app.Activity.btn_stop: android.view.View
    get() = findViewById<android.view.View>(R.id.btn_stop)!!

val androidx.fragment.app.Fragment.btn_stop: android.view.View
    get() = requireView().findViewById<android.view.View>(R.id.btn_stop)!!

val android.app.Dialog.btn_stop: android.view.View
    get() = findViewById<android.view.View>(R.id.btn_stop)!!

val android.app.Activity.btn_add_player: android.view.View
    get() = findViewById<android.view.View>(R.id.btn_add_player)!!

val androidx.fragment.app.Fragment.btn_add_player: android.view.View
    get() = requireView().findViewById<android.view.View>(R.id.btn_add_player)!!

val android.app.Dialog.btn_add_player: android.view.View
    get() = findViewById<android.view.View>(R.id.btn_add_player)!!

val android.app.Activity.btn_remove_player: android.view.View
    get() = findViewById<android.view.View>(R.id.btn_remove_player)!!

val androidx.fragment.app.Fragment.btn_remove_player: android.view.View
    get() = requireView().findViewById<android.view.View>(R.id.btn_remove_player)!!

val android.app.Dialog.btn_remove_player: android.view.View
    get() = findViewById<android.view.View>(R.id.btn_remove_player)!!

/**
 * Typed as FrameLayout, so callers can add child views to it without a cast; a view of a different
 * class under this id fails the implicit cast with ClassCastException.
 */
val android.app.Activity.fl_video: android.widget.FrameLayout
    get() = findViewById<android.widget.FrameLayout>(R.id.fl_video)!!

val androidx.fragment.app.Fragment.fl_video: android.widget.FrameLayout
    get() = requireView().findViewById<android.widget.FrameLayout>(R.id.fl_video)!!

val android.app.Dialog.fl_video: android.widget.FrameLayout
    get() = findViewById<android.widget.FrameLayout>(R.id.fl_video)!!
