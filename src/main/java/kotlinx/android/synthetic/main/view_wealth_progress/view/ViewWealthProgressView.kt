// View accessors for layout view_wealth_progress (stand in for the kotlin-android-extensions plugin): findViewById over R.id.

package kotlinx.android.synthetic.main.view_wealth_progress.view

import com.aivacom.tcduiai.R

/**
 * Extension properties that find the views of the wealth progress layout by id under any View
 * receiver. Each read runs findViewById again, with no caching. The !! makes a read throw
 * NullPointerException when the receiver's tree holds no view with that id.
 */
val android.view.View.view_current_progress: android.view.View
    get() = findViewById<android.view.View>(R.id.view_current_progress)!!

val android.view.View.wealth_progress_root: android.view.View
    get() = findViewById<android.view.View>(R.id.wealth_progress_root)!!

val android.view.View.tv_current_level: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_current_level)!!

val android.view.View.tv_next_level: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_next_level)!!

val android.view.View.tv_progress_ratio: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_progress_ratio)!!

/**
 * Read these from the layout's root or an ancestor, since findViewById searches only the receiver
 * and its descendants.
 */
val android.view.View.view_add_progress: android.view.View
    get() = findViewById<android.view.View>(R.id.view_add_progress)!!

val android.view.View.view_down_progress: android.view.View
    get() = findViewById<android.view.View>(R.id.view_down_progress)!!
