// Stand-in for the kotlin-android-extensions synthetic accessors of layout fragment_face_identify_submit_success: the ids its callers use,
// each found by SyntheticViews under R.id.
package kotlinx.android.synthetic.main.fragment_face_identify_submit_success

import com.aivacom.tcduiai.R
import kotlinx.android.synthetic.SyntheticViews

val androidx.fragment.app.Fragment.iv_gender get() = SyntheticViews.find<android.widget.ImageView>(this, R.id.iv_gender)
val androidx.fragment.app.Fragment.jump_to_main get() = SyntheticViews.find<android.view.View>(this, R.id.jump_to_main)
val androidx.fragment.app.Fragment.success_banner get() = SyntheticViews.find<android.view.View>(this, R.id.success_banner)
val androidx.fragment.app.Fragment.to_artificial get() = SyntheticViews.find<android.view.View>(this, R.id.to_artificial)
val androidx.fragment.app.Fragment.tv_change_gender_notice get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tv_change_gender_notice)
val androidx.fragment.app.Fragment.tv_delete_identification get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tv_delete_identification)
val androidx.fragment.app.Fragment.tv_people_number get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tv_people_number)
