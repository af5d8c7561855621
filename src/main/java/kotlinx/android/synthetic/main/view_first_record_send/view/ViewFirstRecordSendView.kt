// View accessors for layout view_first_record_send (stand in for the kotlin-android-extensions plugin): findViewById over R.id.

package kotlinx.android.synthetic.main.view_first_record_send.view

import com.aivacom.tcduiai.R

val android.view.View.rv_record: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_record)!!

val android.view.View.tv_topic: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_topic)!!

val android.view.View.rl_record: android.widget.RelativeLayout
    get() = findViewById<android.widget.RelativeLayout>(R.id.rl_record)!!

val android.view.View.firstRecordView: android.view.View
    get() = findViewById<android.view.View>(R.id.firstRecordView)!!
