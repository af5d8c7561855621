// View accessors for layout layout_dialog_join_room_error (stand in for the kotlin-android-extensions plugin): findViewById over R.id.

package kotlinx.android.synthetic.main.layout_dialog_join_room_error

import com.aivacom.tcduiai.R

/**
 * tv_title here shares its name and receivers with the accessor in layout_dialog_guard_info, so
 * importing both packages by star makes any use of tv_title ambiguous.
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
 * The !! means a layout without tv_confirm surfaces as a NullPointerException where the property
 * is read, not later.
 */
val android.app.Activity.tv_confirm: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_confirm)!!

/**
 * requireView() throws IllegalStateException when no fragment view exists, so this must not be
 * read before onCreateView or after onDestroyView.
 */
val androidx.fragment.app.Fragment.tv_confirm: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.tv_confirm)!!

val android.app.Dialog.tv_confirm: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_confirm)!!
