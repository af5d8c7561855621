// Stand-in for the kotlin-android-extensions synthetic accessors of layout layout_room_info (on its views): the ids its callers use,
// each found by SyntheticViews under R.id.
package kotlinx.android.synthetic.main.layout_room_info.view

import com.aivacom.tcduiai.R
import kotlinx.android.synthetic.SyntheticViews

val android.view.View.et_title get() = SyntheticViews.find<android.widget.EditText>(this, R.id.et_title)
val android.view.View.fl_cover get() = SyntheticViews.find<android.widget.FrameLayout>(this, R.id.fl_cover)
val android.view.View.fl_video_bg get() = SyntheticViews.find<android.widget.FrameLayout>(this, R.id.fl_video_bg)
val android.view.View.img_prepare_background get() = SyntheticViews.find<android.widget.ImageView>(this, R.id.img_prepare_background)
val android.view.View.iv_cover get() = SyntheticViews.find<android.widget.ImageView>(this, R.id.iv_cover)
val android.view.View.iv_show_ar_sticker get() = SyntheticViews.find<android.widget.ImageView>(this, R.id.iv_show_ar_sticker)
val android.view.View.layout_living get() = SyntheticViews.find<android.view.View>(this, R.id.layout_living)
val android.view.View.layout_prepare get() = SyntheticViews.find<android.view.View>(this, R.id.layout_prepare)
val android.view.View.room_owner_avatar get() = SyntheticViews.find<android.view.View>(this, R.id.room_owner_avatar)
val android.view.View.show_close get() = SyntheticViews.find<android.view.View>(this, R.id.show_close)
val android.view.View.show_remind get() = SyntheticViews.find<android.view.View>(this, R.id.show_remind)
val android.view.View.show_start_broadcast get() = SyntheticViews.find<android.view.View>(this, R.id.show_start_broadcast)
val android.view.View.tv_follow get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tv_follow)
val android.view.View.tv_room_id get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tv_room_id)
val android.view.View.tv_room_title get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tv_room_title)
