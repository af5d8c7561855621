// View accessors for layout im_dialog_quick_reply (stand in for the kotlin-android-extensions plugin): findViewById over R.id.

package kotlinx.android.synthetic.main.im_dialog_quick_reply

import com.aivacom.tcduiai.R

val android.app.Activity.rv_user: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(R.id.rv_user)

val androidx.fragment.app.Fragment.rv_user: androidx.recyclerview.widget.RecyclerView
    get() = requireView().findViewById(R.id.rv_user)

val android.app.Dialog.rv_user: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(R.id.rv_user)

val android.app.Activity.iv_close: android.widget.ImageView
    get() = findViewById(R.id.iv_close)

val androidx.fragment.app.Fragment.iv_close: android.widget.ImageView
    get() = requireView().findViewById(R.id.iv_close)

val android.app.Dialog.iv_close: android.widget.ImageView
    get() = findViewById(R.id.iv_close)

val android.app.Activity.tv_operate: android.widget.TextView
    get() = findViewById(R.id.tv_operate)

val androidx.fragment.app.Fragment.tv_operate: android.widget.TextView
    get() = requireView().findViewById(R.id.tv_operate)

val android.app.Dialog.tv_operate: android.widget.TextView
    get() = findViewById(R.id.tv_operate)
