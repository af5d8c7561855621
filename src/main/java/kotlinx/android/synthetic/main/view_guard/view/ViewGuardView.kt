// View accessors for layout view_guard (stand in for the kotlin-android-extensions plugin): findViewById over R.id.

package kotlinx.android.synthetic.main.view_guard.view

import com.aivacom.tcduiai.R

val android.view.View.ll_goto_guard_list: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.ll_goto_guard_list)!!

val android.view.View.iv_frame: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.iv_frame)!!

val android.view.View.civ_avatar: com.dorvarex.velsanor.framework.widget.image.CircleImageView
    get() = findViewById<com.dorvarex.velsanor.framework.widget.image.CircleImageView>(R.id.civ_avatar)!!
