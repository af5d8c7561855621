// Stand-in for the kotlin-android-extensions synthetic accessors of layout layout_dialog_join_room_error: the ids its callers use,
// each found by SyntheticViews under R.id.
package kotlinx.android.synthetic.main.layout_dialog_join_room_error

import com.aivacom.tcduiai.R
import kotlinx.android.synthetic.SyntheticViews

val androidx.fragment.app.Fragment.tv_confirm get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tv_confirm)
val androidx.fragment.app.Fragment.tv_content get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tv_content)
val androidx.fragment.app.Fragment.tv_title get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tv_title)
