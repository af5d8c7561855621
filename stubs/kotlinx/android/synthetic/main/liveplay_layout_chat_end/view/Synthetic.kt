// Stand-in for the kotlin-android-extensions synthetic accessors of layout liveplay_layout_chat_end (on its views): the ids its callers use,
// each found by SyntheticViews under R.id.
package kotlinx.android.synthetic.main.liveplay_layout_chat_end.view

import com.aivacom.tcduiai.R
import kotlinx.android.synthetic.SyntheticViews

val android.view.View.base_line get() = SyntheticViews.find<android.view.View>(this, R.id.base_line)
val android.view.View.iv_money_type get() = SyntheticViews.find<android.widget.ImageView>(this, R.id.iv_money_type)
val android.view.View.layout_female get() = SyntheticViews.find<android.view.View>(this, R.id.layout_female)
val android.view.View.layout_male get() = SyntheticViews.find<android.view.View>(this, R.id.layout_male)
val android.view.View.ll_bottom_recommend get() = SyntheticViews.find<android.widget.LinearLayout>(this, R.id.ll_bottom_recommend)
val android.view.View.ll_end_back_to_im get() = SyntheticViews.find<android.widget.LinearLayout>(this, R.id.ll_end_back_to_im)
val android.view.View.rl_end_btn_bottom get() = SyntheticViews.find<android.widget.RelativeLayout>(this, R.id.rl_end_btn_bottom)
val android.view.View.rv_user_recommend get() = SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, R.id.rv_user_recommend)
val android.view.View.tv_duration get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tv_duration)
val android.view.View.tv_end_back_call_back get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tv_end_back_call_back)
val android.view.View.tv_end_back_to_im get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tv_end_back_to_im)
val android.view.View.tv_end_bottom_report get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tv_end_bottom_report)
val android.view.View.tv_end_continue_to_chat get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tv_end_continue_to_chat)
val android.view.View.tv_end_duration_male get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tv_end_duration_male)
val android.view.View.tv_end_intimacy_increase get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tv_end_intimacy_increase)
val android.view.View.tv_end_intimacy_increase_female get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tv_end_intimacy_increase_female)
val android.view.View.tv_end_intimacy_increase_suffix get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tv_end_intimacy_increase_suffix)
val android.view.View.tv_end_price_male get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tv_end_price_male)
val android.view.View.tv_end_top_report get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tv_end_top_report)
val android.view.View.tv_income get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tv_income)
val android.view.View.tv_income_tips get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tv_income_tips)
val android.view.View.tv_increase_tips get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tv_increase_tips)
val android.view.View.tv_recommend_user_title get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tv_recommend_user_title)
