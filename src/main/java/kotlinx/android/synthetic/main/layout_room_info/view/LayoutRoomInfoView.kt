// View accessors for layout layout_room_info (stand in for the kotlin-android-extensions plugin): findViewById over R.id.

package kotlinx.android.synthetic.main.layout_room_info.view

import com.aivacom.tcduiai.R

/**
 * show_close is typed only as View, so only View members are reachable without a cast.
 */
val android.view.View.show_close: android.view.View
    get() = findViewById<android.view.View>(R.id.show_close)!!

val android.view.View.fl_cover: android.widget.FrameLayout
    get() = findViewById<android.widget.FrameLayout>(R.id.fl_cover)!!

/**
 * et_title is declared as a TextView, so EditText-only members are not available through this
 * accessor.
 */
val android.view.View.et_title: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.et_title)!!

val android.view.View.show_remind: android.view.View
    get() = findViewById<android.view.View>(R.id.show_remind)!!

val android.view.View.show_start_broadcast: android.view.View
    get() = findViewById<android.view.View>(R.id.show_start_broadcast)!!

val android.view.View.iv_show_ar_sticker: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.iv_show_ar_sticker)!!

val android.view.View.tv_follow: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_follow)!!

val android.view.View.tv_room_title: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_room_title)!!

val android.view.View.tv_room_id: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_room_id)!!

val android.view.View.room_owner_avatar: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.room_owner_avatar)!!

/**
 * A tabContainer with Activity, Fragment and Dialog receivers lives in room_dialogfragment_mode;
 * this one extends View, so both can be imported together and Kotlin picks by receiver type.
 */
val android.view.View.tabContainer: com.dorvarex.velsanor.framework.widget.tab.TabContainer
    get() = findViewById<com.dorvarex.velsanor.framework.widget.tab.TabContainer>(R.id.tabContainer)!!

val android.view.View.fl_video_bg: android.widget.FrameLayout
    get() = findViewById<android.widget.FrameLayout>(R.id.fl_video_bg)!!

val android.view.View.iv_cover: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.iv_cover)!!

val android.view.View.img_prepare_background: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.img_prepare_background)!!

/**
 * layout_prepare and layout_living are plain Views, so only View-level members such as visibility
 * are reachable without a cast.
 */
val android.view.View.layout_prepare: android.view.View
    get() = findViewById<android.view.View>(R.id.layout_prepare)!!

val android.view.View.layout_living: android.view.View
    get() = findViewById<android.view.View>(R.id.layout_living)!!
