// Stand-in for the kotlin-android-extensions synthetic accessors of layout component_framework_empty_retry_view (on its views): the ids its callers use,
// each found by SyntheticViews under R.id.
package kotlinx.android.synthetic.main.component_framework_empty_retry_view.view

import com.aivacom.tcduiai.R
import kotlinx.android.synthetic.SyntheticViews

val android.view.View.btn_click get() = SyntheticViews.find<android.widget.TextView>(this, R.id.btn_click)
val android.view.View.iv_empty get() = SyntheticViews.find<android.widget.ImageView>(this, R.id.iv_empty)
val android.view.View.ll_root get() = SyntheticViews.find<android.widget.LinearLayout>(this, R.id.ll_root)
val android.view.View.tv_content get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tv_content)
val android.view.View.tv_title get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tv_title)
