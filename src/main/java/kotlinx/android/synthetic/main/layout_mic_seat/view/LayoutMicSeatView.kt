// View accessors for layout layout_mic_seat (stand in for the kotlin-android-extensions plugin): findViewById over R.id.

package kotlinx.android.synthetic.main.layout_mic_seat.view

import com.aivacom.tcduiai.R

/**
 * findViewById on a View checks the receiver's own id first and then its descendants, returning
 * the first match, so these accessors work on the seat layout's root or on any ancestor that
 * contains it.
 */
val android.view.View.mic_seat: com.duowan.voice.room.roomuserinfo.ui.AuditoriumView
    get() = findViewById<com.duowan.voice.room.roomuserinfo.ui.AuditoriumView>(R.id.mic_seat)!!

/**
 * mic_seat_container is typed only as View, so subtype members need a cast.
 */
val android.view.View.mic_seat_container: android.view.View
    get() = findViewById<android.view.View>(R.id.mic_seat_container)!!

val android.view.View.tv_popularity: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_popularity)!!

val android.view.View.fl_ktv_num: android.widget.FrameLayout
    get() = findViewById<android.widget.FrameLayout>(R.id.fl_ktv_num)!!

val android.view.View.tv_ktv_popularity: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_ktv_popularity)!!
