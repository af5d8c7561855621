// View accessors for layout im_chat_row_voice_received (stand in for the kotlin-android-extensions plugin): findViewById over R.id.

package kotlinx.android.synthetic.main.im_chat_row_voice_received.view

import com.aivacom.tcduiai.R

val android.view.View.tv_chat_row_voice_content: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_chat_row_voice_content)!!

val android.view.View.iv_chat_row_voice_icon: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.iv_chat_row_voice_icon)!!
