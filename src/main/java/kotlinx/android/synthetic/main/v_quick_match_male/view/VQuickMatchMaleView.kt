// View accessors for layout v_quick_match_male (stand in for the kotlin-android-extensions plugin): findViewById over R.id.

package kotlinx.android.synthetic.main.v_quick_match_male.view

import com.aivacom.tcduiai.R

val android.view.View.ar_view: com.dorvarex.velsanor.framework.widget.AvatarRollView
    get() = findViewById<com.dorvarex.velsanor.framework.widget.AvatarRollView>(R.id.ar_view)!!

val android.view.View.tv_male_matching: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_male_matching)!!

val android.view.View.imv_ico: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.imv_ico)!!
