// Stand-in for the kotlin-android-extensions synthetic accessors of layout im_chat_row_voice_received (on its views): the ids its callers use,
// each found by SyntheticViews under R.id.
package kotlinx.android.synthetic.main.im_chat_row_voice_received.view

import com.aivacom.tcduiai.R
import kotlinx.android.synthetic.SyntheticViews

val android.view.View.iv_chat_row_voice_icon get() = SyntheticViews.find<android.widget.ImageView>(this, R.id.iv_chat_row_voice_icon)
val android.view.View.tv_chat_row_voice_content get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tv_chat_row_voice_content)
