// View accessors for layout activity_relationship (stand in for the kotlin-android-extensions plugin): findViewById over R.id.

package kotlinx.android.synthetic.main.activity_relationship

import com.aivacom.tcduiai.R

/**
 * Provides the back row, list, pull-to-refresh wrapper, title and page-status container of one
 * screen as extension properties on Activity, Fragment and Dialog. Two of the returned types come
 * from outside the platform: the SmartRefreshLayout library and the app's PageStatusLayout. Each
 * is cast from the found view on every read, and a lookup that finds nothing throws
 * NullPointerException from the !!.
 */
val android.app.Activity.ll_back: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.ll_back)!!

val androidx.fragment.app.Fragment.ll_back: android.widget.LinearLayout
    get() = requireView().findViewById<android.widget.LinearLayout>(R.id.ll_back)!!

val android.app.Dialog.ll_back: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.ll_back)!!

val android.app.Activity.recycleView: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycleView)!!

val androidx.fragment.app.Fragment.recycleView: androidx.recyclerview.widget.RecyclerView
    get() = requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycleView)!!

val android.app.Dialog.recycleView: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycleView)!!

/**
 * Returns the library's SmartRefreshLayout, so the view under this id must be of that class or a
 * subclass, or the read throws ClassCastException.
 */
val android.app.Activity.refresh_layout: com.scwang.smartrefresh.layout.SmartRefreshLayout
    get() = findViewById<com.scwang.smartrefresh.layout.SmartRefreshLayout>(R.id.refresh_layout)!!

val androidx.fragment.app.Fragment.refresh_layout: com.scwang.smartrefresh.layout.SmartRefreshLayout
    get() = requireView().findViewById<com.scwang.smartrefresh.layout.SmartRefreshLayout>(R.id.refresh_layout)!!

val android.app.Dialog.refresh_layout: com.scwang.smartrefresh.layout.SmartRefreshLayout
    get() = findViewById<com.scwang.smartrefresh.layout.SmartRefreshLayout>(R.id.refresh_layout)!!

/**
 * Uses the same app-wide R.id.tv_title as other layout packages; a file that imports two of these
 * packages gets ambiguous calls to the bare name, so one of them has to be aliased or qualified.
 */
val android.app.Activity.tv_title: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_title)!!

val androidx.fragment.app.Fragment.tv_title: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.tv_title)!!

val android.app.Dialog.tv_title: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_title)!!

val android.app.Activity.status_layout: com.dorvarex.velsanor.framework.widget.PageStatusLayout
    get() = findViewById<com.dorvarex.velsanor.framework.widget.PageStatusLayout>(R.id.status_layout)!!

/**
 * requireView() throws IllegalStateException when no view exists, so reading this from a callback
 * that outlives the fragment's view crashes instead of returning null.
 */
val androidx.fragment.app.Fragment.status_layout: com.dorvarex.velsanor.framework.widget.PageStatusLayout
    get() = requireView().findViewById<com.dorvarex.velsanor.framework.widget.PageStatusLayout>(R.id.status_layout)!!

val android.app.Dialog.status_layout: com.dorvarex.velsanor.framework.widget.PageStatusLayout
    get() = findViewById<com.dorvarex.velsanor.framework.widget.PageStatusLayout>(R.id.status_layout)!!
