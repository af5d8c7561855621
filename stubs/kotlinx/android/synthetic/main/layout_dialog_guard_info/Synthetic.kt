// Stand-in for the kotlin-android-extensions synthetic accessors of layout layout_dialog_guard_info: the ids its callers use,
// each found by SyntheticViews under R.id.
package kotlinx.android.synthetic.main.layout_dialog_guard_info

import com.aivacom.tcduiai.R
import kotlinx.android.synthetic.SyntheticViews

val androidx.fragment.app.Fragment.civ_avatar get() = SyntheticViews.find<android.view.View>(this, R.id.civ_avatar)
val androidx.fragment.app.Fragment.iv_close get() = SyntheticViews.find<android.widget.ImageView>(this, R.id.iv_close)
val androidx.fragment.app.Fragment.iv_frame get() = SyntheticViews.find<android.widget.ImageView>(this, R.id.iv_frame)
val androidx.fragment.app.Fragment.ll_bottom_layout get() = SyntheticViews.find<android.widget.LinearLayout>(this, R.id.ll_bottom_layout)
val androidx.fragment.app.Fragment.ll_info_content get() = SyntheticViews.find<android.widget.LinearLayout>(this, R.id.ll_info_content)
val androidx.fragment.app.Fragment.tv_bn_big get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tv_bn_big)
val androidx.fragment.app.Fragment.tv_bn_left get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tv_bn_left)
val androidx.fragment.app.Fragment.tv_bn_right get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tv_bn_right)
val androidx.fragment.app.Fragment.tv_content get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tv_content)
val androidx.fragment.app.Fragment.tv_title get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tv_title)
