// View accessors for layout public_screen_item_vc_link_pays (stand in for the kotlin-android-extensions plugin): findViewById over R.id.

package kotlinx.android.synthetic.main.public_screen_item_vc_link_pays.view

import com.aivacom.tcduiai.R

val android.view.View.vc_pay_list: android.view.View
    get() = findViewById<android.view.View>(R.id.vc_pay_list)!!

val android.view.View.tv_message: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_message)!!
