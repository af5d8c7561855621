// View accessors for layout component_framework_empty_retry_view (stand in for the kotlin-android-extensions plugin): findViewById over R.id.

package kotlinx.android.synthetic.main.component_framework_empty_retry_view.view

import com.aivacom.tcduiai.R

/**
 * Searches a given View and its descendants for five views of the empty/retry layout, so callers
 * call these properties on the inflated root of that layout rather than on an Activity. Every read
 * repeats the search and throws NullPointerException through !! on a missing id.
 */
val android.view.View.iv_empty: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.iv_empty)!!

val android.view.View.tv_title: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_title)!!

val android.view.View.btn_click: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.btn_click)!!

val android.view.View.tv_content: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_content)!!

val android.view.View.ll_root: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.ll_root)!!
