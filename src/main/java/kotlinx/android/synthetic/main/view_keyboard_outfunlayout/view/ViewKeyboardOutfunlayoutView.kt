// View accessors for layout view_keyboard_outfunlayout (stand in for the kotlin-android-extensions plugin): findViewById over R.id.

package kotlinx.android.synthetic.main.view_keyboard_outfunlayout.view

import com.aivacom.tcduiai.R

val android.view.View.rv_quick_reply: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_quick_reply)!!

val android.view.View.iv_model: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.iv_model)!!
