// View accessors for layout activity_video_chat (stand in for the kotlin-android-extensions plugin): findViewById over R.id.

package kotlinx.android.synthetic.main.activity_video_chat

import com.aivacom.tcduiai.R

/**
 * Hands a video chat screen its chat area and seven FrameLayout containers, each reachable from an
 * Activity, a Fragment or a Dialog by the same R.id. Every property is a getter with no backing
 * field. It searches the receiver's hierarchy each time it is read and applies !!, so an id absent
 * from that hierarchy throws NullPointerException. The containers are typed FrameLayout, which
 * lets callers attach child views to them without casting.
 */
val android.app.Activity.rl_chat: android.widget.RelativeLayout
    get() = findViewById<android.widget.RelativeLayout>(R.id.rl_chat)!!

/**
 * requireView() is called first, so outside the fragment's view lifetime the failure is
 * IllegalStateException, not the NullPointerException that the other two forms give.
 */
val androidx.fragment.app.Fragment.rl_chat: android.widget.RelativeLayout
    get() = requireView().findViewById<android.widget.RelativeLayout>(R.id.rl_chat)!!

val android.app.Dialog.rl_chat: android.widget.RelativeLayout
    get() = findViewById<android.widget.RelativeLayout>(R.id.rl_chat)!!

/**
 * Because nothing is cached, the next read picks up a container replaced by a new view with the
 * same id, while a reference taken earlier still points at the old one.
 */
val android.app.Activity.fl_info: android.widget.FrameLayout
    get() = findViewById<android.widget.FrameLayout>(R.id.fl_info)!!

val androidx.fragment.app.Fragment.fl_info: android.widget.FrameLayout
    get() = requireView().findViewById<android.widget.FrameLayout>(R.id.fl_info)!!

val android.app.Dialog.fl_info: android.widget.FrameLayout
    get() = findViewById<android.widget.FrameLayout>(R.id.fl_info)!!

val android.app.Activity.fl_game: android.widget.FrameLayout
    get() = findViewById<android.widget.FrameLayout>(R.id.fl_game)!!

val androidx.fragment.app.Fragment.fl_game: android.widget.FrameLayout
    get() = requireView().findViewById<android.widget.FrameLayout>(R.id.fl_game)!!

val android.app.Dialog.fl_game: android.widget.FrameLayout
    get() = findViewById<android.widget.FrameLayout>(R.id.fl_game)!!

val android.app.Activity.fl_sticker: android.widget.FrameLayout
    get() = findViewById<android.widget.FrameLayout>(R.id.fl_sticker)!!

val androidx.fragment.app.Fragment.fl_sticker: android.widget.FrameLayout
    get() = requireView().findViewById<android.widget.FrameLayout>(R.id.fl_sticker)!!

val android.app.Dialog.fl_sticker: android.widget.FrameLayout
    get() = findViewById<android.widget.FrameLayout>(R.id.fl_sticker)!!

val android.app.Activity.fl_face_mask: android.widget.FrameLayout
    get() = findViewById<android.widget.FrameLayout>(R.id.fl_face_mask)!!

val androidx.fragment.app.Fragment.fl_face_mask: android.widget.FrameLayout
    get() = requireView().findViewById<android.widget.FrameLayout>(R.id.fl_face_mask)!!

val android.app.Dialog.fl_face_mask: android.widget.FrameLayout
    get() = findViewById<android.widget.FrameLayout>(R.id.fl_face_mask)!!

val android.app.Activity.fl_revenue: android.widget.FrameLayout
    get() = findViewById<android.widget.FrameLayout>(R.id.fl_revenue)!!

val androidx.fragment.app.Fragment.fl_revenue: android.widget.FrameLayout
    get() = requireView().findViewById<android.widget.FrameLayout>(R.id.fl_revenue)!!

val android.app.Dialog.fl_revenue: android.widget.FrameLayout
    get() = findViewById<android.widget.FrameLayout>(R.id.fl_revenue)!!

val android.app.Activity.fl_root: android.widget.FrameLayout
    get() = findViewById<android.widget.FrameLayout>(R.id.fl_root)!!

val androidx.fragment.app.Fragment.fl_root: android.widget.FrameLayout
    get() = requireView().findViewById<android.widget.FrameLayout>(R.id.fl_root)!!

/**
 * Dialog.findViewById returns null before the dialog's content exists, for example before show()
 * or create(), and here that null becomes a NullPointerException.
 */
val android.app.Dialog.fl_root: android.widget.FrameLayout
    get() = findViewById<android.widget.FrameLayout>(R.id.fl_root)!!

/**
 * Each of these eight ids is a separate tree search, so code that reads several containers in one
 * pass pays for every search; reading them once into locals avoids the repeats.
 */
val android.app.Activity.fl_face_monitor: android.widget.FrameLayout
    get() = findViewById<android.widget.FrameLayout>(R.id.fl_face_monitor)!!

val androidx.fragment.app.Fragment.fl_face_monitor: android.widget.FrameLayout
    get() = requireView().findViewById<android.widget.FrameLayout>(R.id.fl_face_monitor)!!

val android.app.Dialog.fl_face_monitor: android.widget.FrameLayout
    get() = findViewById<android.widget.FrameLayout>(R.id.fl_face_monitor)!!
