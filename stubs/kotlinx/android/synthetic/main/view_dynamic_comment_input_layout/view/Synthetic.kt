// Stand-in for the kotlin-android-extensions synthetic accessors of layout view_dynamic_comment_input_layout (on its views): the ids its callers use,
// each found by SyntheticViews under R.id.
package kotlinx.android.synthetic.main.view_dynamic_comment_input_layout.view

import com.aivacom.tcduiai.R
import kotlinx.android.synthetic.SyntheticViews

val android.view.View.et_chat get() = SyntheticViews.find<android.widget.EditText>(this, R.id.et_chat)
val android.view.View.fv_emotions get() = SyntheticViews.find<com.dorvarex.velsanor.commonresource.widget.emoji.FunViewEmoticons>(this, R.id.fv_emotions)
val android.view.View.iv_emoji get() = SyntheticViews.find<android.widget.ImageView>(this, R.id.iv_emoji)
val android.view.View.tv_send get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tv_send)
