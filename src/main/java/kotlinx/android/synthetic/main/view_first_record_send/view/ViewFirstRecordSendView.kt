// View accessors for layout view_first_record_send (stand in for the kotlin-android-extensions plugin): findViewById over R.id.

package kotlinx.android.synthetic.main.view_first_record_send.view

import com.aivacom.tcduiai.R

val android.view.View.rv_record: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(R.id.rv_record)

val android.view.View.tv_topic: android.widget.TextView
    get() = findViewById(R.id.tv_topic)

val android.view.View.rl_record: android.view.View
    get() = findViewById(R.id.rl_record)
