// View accessors for layout fun_emoji_view (stand in for the kotlin-android-extensions plugin): findViewById over R.id.

package kotlinx.android.synthetic.main.fun_emoji_view.view

import com.aivacom.tcduiai.R

val android.view.View.rv_emoji_list: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_emoji_list)!!

val android.view.View.iv_delete_emoji: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.iv_delete_emoji)!!

val android.view.View.fl_container: android.widget.FrameLayout
    get() = findViewById<android.widget.FrameLayout>(R.id.fl_container)!!
