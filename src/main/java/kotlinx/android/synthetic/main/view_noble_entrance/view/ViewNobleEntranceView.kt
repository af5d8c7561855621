// View accessors for layout view_noble_entrance (stand in for the kotlin-android-extensions plugin): findViewById over R.id.

package kotlinx.android.synthetic.main.view_noble_entrance.view

import com.aivacom.tcduiai.R

val android.view.View.tv_entrance: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_entrance)!!

val android.view.View.iv_shade: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.iv_shade)!!
