// Stand-in for the kotlin-android-extensions synthetic accessors of layout public_screen_item_vc_link_pays (on its views): the ids its callers use,
// each found by SyntheticViews under R.id.
package kotlinx.android.synthetic.main.public_screen_item_vc_link_pays.view

import com.aivacom.tcduiai.R
import kotlinx.android.synthetic.SyntheticViews

val android.view.View.tv_message get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tv_message)
val android.view.View.vc_pay_list get() = SyntheticViews.find<android.view.View>(this, R.id.vc_pay_list)
