// View accessors for layout liveplay_layout_chat_end (stand in for the kotlin-android-extensions plugin): findViewById over R.id.

package kotlinx.android.synthetic.main.liveplay_layout_chat_end.view

import com.aivacom.tcduiai.R

/**
 * Every accessor in this file searches from the receiver each time it is read; code that binds
 * many of these fields should take each view once rather than read the property repeatedly.
 */
val android.view.View.layout_male: android.view.View
    get() = findViewById<android.view.View>(R.id.layout_male)!!

val android.view.View.layout_female: android.view.View
    get() = findViewById<android.view.View>(R.id.layout_female)!!

/**
 * base_line is typed only as View, so only View members are reachable through it.
 */
val android.view.View.base_line: android.view.View
    get() = findViewById<android.view.View>(R.id.base_line)!!

val android.view.View.tv_end_intimacy_increase: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_end_intimacy_increase)!!

val android.view.View.tv_end_intimacy_increase_female: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_end_intimacy_increase_female)!!

/**
 * ll_end_back_to_im and tv_end_back_to_im are separate ids and separate lookups; reading one does
 * not find or cache the other.
 */
val android.view.View.ll_end_back_to_im: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.ll_end_back_to_im)!!

/**
 * The RelativeLayout type lets callers use its layout-specific members directly.
 */
val android.view.View.rl_end_btn_bottom: android.widget.RelativeLayout
    get() = findViewById<android.widget.RelativeLayout>(R.id.rl_end_btn_bottom)!!

val android.view.View.tv_end_top_report: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_end_top_report)!!

val android.view.View.tv_end_bottom_report: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_end_bottom_report)!!

val android.view.View.tv_end_back_to_im: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_end_back_to_im)!!

val android.view.View.tv_end_continue_to_chat: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_end_continue_to_chat)!!

val android.view.View.tv_end_back_call_back: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_end_back_call_back)!!

/**
 * When the receiver's subtree lacks this id, findViewById returns null and the !! throws
 * NullPointerException at the access.
 */
val android.view.View.tv_end_price_male: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_end_price_male)!!

val android.view.View.tv_end_duration_male: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_end_duration_male)!!

val android.view.View.tv_income_tips: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_income_tips)!!

val android.view.View.tv_income: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_income)!!

val android.view.View.tv_duration: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_duration)!!

val android.view.View.tv_end_intimacy_increase_suffix: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_end_intimacy_increase_suffix)!!

val android.view.View.tv_increase_tips: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_increase_tips)!!

/**
 * iv_money_type is an ImageView, so image setters are reachable without a cast.
 */
val android.view.View.iv_money_type: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.iv_money_type)!!

val android.view.View.ll_bottom_recommend: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.ll_bottom_recommend)!!

val android.view.View.tv_recommend_user_title: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_recommend_user_title)!!

/**
 * rv_user_recommend returns the RecyclerView itself; nothing here attaches an adapter or layout
 * manager.
 */
val android.view.View.rv_user_recommend: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_user_recommend)!!
