// Stand-in for the kotlin-android-extensions synthetic accessors of layout im_dialog_lovers_reward: the ids its callers use,
// each found by SyntheticViews under R.id.
package kotlinx.android.synthetic.main.im_dialog_lovers_reward

import com.aivacom.tcduiai.R
import kotlinx.android.synthetic.SyntheticViews

val androidx.fragment.app.Fragment.av_self get() = SyntheticViews.find<com.dorvarex.velsanor.framework.widget.AvatarView>(this, R.id.av_self)
val androidx.fragment.app.Fragment.av_target get() = SyntheticViews.find<com.dorvarex.velsanor.framework.widget.AvatarView>(this, R.id.av_target)
val androidx.fragment.app.Fragment.iv_bubble_self get() = SyntheticViews.find<android.widget.ImageView>(this, R.id.iv_bubble_self)
val androidx.fragment.app.Fragment.iv_bubble_target get() = SyntheticViews.find<android.widget.ImageView>(this, R.id.iv_bubble_target)
val androidx.fragment.app.Fragment.iv_sticker_self get() = SyntheticViews.find<android.widget.ImageView>(this, R.id.iv_sticker_self)
val androidx.fragment.app.Fragment.iv_sticker_target get() = SyntheticViews.find<android.widget.ImageView>(this, R.id.iv_sticker_target)
val androidx.fragment.app.Fragment.iv_video get() = SyntheticViews.find<android.widget.ImageView>(this, R.id.iv_video)
val androidx.fragment.app.Fragment.ll_video get() = SyntheticViews.find<android.widget.LinearLayout>(this, R.id.ll_video)
val androidx.fragment.app.Fragment.ll_wechat get() = SyntheticViews.find<android.widget.LinearLayout>(this, R.id.ll_wechat)
val androidx.fragment.app.Fragment.tv_content get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tv_content)
val androidx.fragment.app.Fragment.tv_operate get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tv_operate)
val androidx.fragment.app.Fragment.tv_title get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tv_title)
val androidx.fragment.app.Fragment.tv_video get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tv_video)
