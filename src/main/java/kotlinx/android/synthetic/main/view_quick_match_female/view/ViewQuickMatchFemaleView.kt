// View accessors for layout view_quick_match_female (stand in for the kotlin-android-extensions plugin): findViewById over R.id.

package kotlinx.android.synthetic.main.view_quick_match_female.view

import com.aivacom.tcduiai.R

val android.view.View.ll_switch: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.ll_switch)!!

val android.view.View.rb_switch: android.widget.CheckBox
    get() = findViewById<android.widget.CheckBox>(R.id.rb_switch)!!
