// View accessors for layout dialog_game_mic_seat_emotion (stand in for the kotlin-android-extensions plugin): findViewById over R.id.

package kotlinx.android.synthetic.main.dialog_game_mic_seat_emotion

import com.aivacom.tcduiai.R

/**
 * Resolves the single RecyclerView of a mic seat emotion layout from an Activity, a Fragment or a
 * Dialog. Each read searches the receiver's hierarchy again and throws NullPointerException
 * through !! if the id is absent, and the Fragment form throws IllegalStateException when no
 * fragment view exists.
 */
val android.app.Activity.mic_seat_emotion_list: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.mic_seat_emotion_list)!!

val androidx.fragment.app.Fragment.mic_seat_emotion_list: androidx.recyclerview.widget.RecyclerView
    get() = requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.mic_seat_emotion_list)!!

val android.app.Dialog.mic_seat_emotion_list: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.mic_seat_emotion_list)!!
