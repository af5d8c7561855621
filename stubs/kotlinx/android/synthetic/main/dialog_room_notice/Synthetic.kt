// Stand-in for the kotlin-android-extensions synthetic accessors of layout dialog_room_notice: the ids its callers use,
// each found by SyntheticViews under R.id.
package kotlinx.android.synthetic.main.dialog_room_notice

import com.aivacom.tcduiai.R
import kotlinx.android.synthetic.SyntheticViews

val androidx.fragment.app.Fragment.et_content get() = SyntheticViews.find<android.widget.EditText>(this, R.id.et_content)
val androidx.fragment.app.Fragment.iv_close get() = SyntheticViews.find<android.widget.ImageView>(this, R.id.iv_close)
val androidx.fragment.app.Fragment.iv_no_notice get() = SyntheticViews.find<android.widget.ImageView>(this, R.id.iv_no_notice)
val androidx.fragment.app.Fragment.tv_content get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tv_content)
val androidx.fragment.app.Fragment.tv_length get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tv_length)
val androidx.fragment.app.Fragment.tv_notice_tips get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tv_notice_tips)
val androidx.fragment.app.Fragment.tv_sure get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tv_sure)
