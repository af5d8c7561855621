// View accessors for layout activity_account_manage (stand in for the kotlin-android-extensions plugin): findViewById over R.id.

package kotlinx.android.synthetic.main.activity_account_manage

import com.aivacom.tcduiai.R

/**
 * Each read calls findViewById afresh with nothing cached, and !! turns an id missing from the
 * current layout into a NullPointerException.
 */
val android.app.Activity.ll_back: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.ll_back)!!

/**
 * Searches requireView(), so reading it before the fragment's view exists or after it is destroyed
 * throws IllegalStateException.
 */
val androidx.fragment.app.Fragment.ll_back: android.widget.LinearLayout
    get() = requireView().findViewById<android.widget.LinearLayout>(R.id.ll_back)!!

val android.app.Dialog.ll_back: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.ll_back)!!

val android.app.Activity.recycleView: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycleView)!!

/**
 * The declared RecyclerView type is checked on return, so an id bound to another view type throws
 * ClassCastException.
 */
val androidx.fragment.app.Fragment.recycleView: androidx.recyclerview.widget.RecyclerView
    get() = requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycleView)!!

val android.app.Dialog.recycleView: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycleView)!!
