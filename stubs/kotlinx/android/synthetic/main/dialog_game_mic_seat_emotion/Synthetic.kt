// Stand-in for the kotlin-android-extensions synthetic accessors of layout dialog_game_mic_seat_emotion: the ids its callers use,
// each found by SyntheticViews under R.id.
package kotlinx.android.synthetic.main.dialog_game_mic_seat_emotion

import com.aivacom.tcduiai.R
import kotlinx.android.synthetic.SyntheticViews

val androidx.fragment.app.Fragment.mic_seat_emotion_list get() = SyntheticViews.find<android.view.View>(this, R.id.mic_seat_emotion_list)
