// View accessors for layout layout_more_users_dialog (stand in for the kotlin-android-extensions plugin): findViewById over R.id.

package kotlinx.android.synthetic.main.layout_more_users_dialog

import com.aivacom.tcduiai.R

/**
 * Each access repeats the search, and the !! throws if the current content holds no
 * rv_more_user_list, for example before the dialog's content view is set.
 */
val android.app.Activity.rv_more_user_list: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_more_user_list)!!

val androidx.fragment.app.Fragment.rv_more_user_list: androidx.recyclerview.widget.RecyclerView
    get() = requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_more_user_list)!!

val android.app.Dialog.rv_more_user_list: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_more_user_list)!!
