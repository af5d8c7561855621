// Stand-in for the kotlin-android-extensions synthetic accessors of layout layout_mic_seat (on its views): the ids its callers use,
// each found by SyntheticViews under R.id.
package kotlinx.android.synthetic.main.layout_mic_seat.view

import com.aivacom.tcduiai.R
import kotlinx.android.synthetic.SyntheticViews

val android.view.View.fl_ktv_num get() = SyntheticViews.find<android.widget.FrameLayout>(this, R.id.fl_ktv_num)
val android.view.View.mic_seat get() = SyntheticViews.find<android.view.View>(this, R.id.mic_seat)
val android.view.View.mic_seat_container get() = SyntheticViews.find<android.view.View>(this, R.id.mic_seat_container)
val android.view.View.tv_ktv_popularity get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tv_ktv_popularity)
val android.view.View.tv_popularity get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tv_popularity)
