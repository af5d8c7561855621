// View accessors for layout view_dynamic_image (stand in for the kotlin-android-extensions plugin): findViewById over R.id.

package kotlinx.android.synthetic.main.view_dynamic_image.view

import com.aivacom.tcduiai.R

val android.view.View.tv_all: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_all)!!

val android.view.View.iv_image: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.iv_image)!!
