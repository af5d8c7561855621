// Stand-in for the kotlin-android-extensions synthetic accessors of layout im_dialog_quick_reply: the ids its callers use,
// each found by SyntheticViews under R.id.
package kotlinx.android.synthetic.main.im_dialog_quick_reply

import com.aivacom.tcduiai.R
import kotlinx.android.synthetic.SyntheticViews

val androidx.fragment.app.Fragment.iv_close get() = SyntheticViews.find<android.widget.ImageView>(this, R.id.iv_close)
val androidx.fragment.app.Fragment.rv_user get() = SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, R.id.rv_user)
val androidx.fragment.app.Fragment.tv_operate get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tv_operate)
