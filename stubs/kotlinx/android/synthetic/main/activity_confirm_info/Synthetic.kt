// Stand-in for the kotlin-android-extensions synthetic accessors of layout activity_confirm_info: the ids its callers use,
// each found by SyntheticViews under R.id.
package kotlinx.android.synthetic.main.activity_confirm_info

import com.aivacom.tcduiai.R
import kotlinx.android.synthetic.SyntheticViews

val android.app.Activity.et_birthday get() = SyntheticViews.find<android.widget.EditText>(this, R.id.et_birthday)
val android.app.Activity.et_invite_code get() = SyntheticViews.find<android.widget.EditText>(this, R.id.et_invite_code)
val android.app.Activity.et_nickname get() = SyntheticViews.find<android.widget.EditText>(this, R.id.et_nickname)
val android.app.Activity.iv_camera get() = SyntheticViews.find<android.widget.ImageView>(this, R.id.iv_camera)
val android.app.Activity.iv_photo get() = SyntheticViews.find<android.widget.ImageView>(this, R.id.iv_photo)
val android.app.Activity.tv_female get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tv_female)
val android.app.Activity.tv_jump_home get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tv_jump_home)
val android.app.Activity.tv_length get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tv_length)
val android.app.Activity.tv_male get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tv_male)
val android.app.Activity.tv_nickname_length get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tv_nickname_length)
val android.app.Activity.tv_random get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tv_random)
val android.app.Activity.tv_random_avatar get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tv_random_avatar)
