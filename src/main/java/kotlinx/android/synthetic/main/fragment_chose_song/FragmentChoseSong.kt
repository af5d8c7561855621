// View accessors for layout fragment_chose_song (stand in for the kotlin-android-extensions plugin): findViewById over R.id.

package kotlinx.android.synthetic.main.fragment_chose_song

import com.aivacom.tcduiai.R

val android.app.Activity.tv_cancel: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_cancel)!!

val androidx.fragment.app.Fragment.tv_cancel: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.tv_cancel)!!

val android.app.Dialog.tv_cancel: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_cancel)!!

val android.app.Activity.et_input: android.widget.EditText
    get() = findViewById<android.widget.EditText>(R.id.et_input)!!

val androidx.fragment.app.Fragment.et_input: android.widget.EditText
    get() = requireView().findViewById<android.widget.EditText>(R.id.et_input)!!

val android.app.Dialog.et_input: android.widget.EditText
    get() = findViewById<android.widget.EditText>(R.id.et_input)!!

val android.app.Activity.view_ktvEmptyList: android.view.View
    get() = findViewById<android.view.View>(R.id.view_ktvEmptyList)!!

val androidx.fragment.app.Fragment.view_ktvEmptyList: android.view.View
    get() = requireView().findViewById<android.view.View>(R.id.view_ktvEmptyList)!!

val android.app.Dialog.view_ktvEmptyList: android.view.View
    get() = findViewById<android.view.View>(R.id.view_ktvEmptyList)!!
