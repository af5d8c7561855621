// View accessors for layout room_dialogfragment_mode (stand in for the kotlin-android-extensions plugin): findViewById over R.id.

package kotlinx.android.synthetic.main.room_dialogfragment_mode

import com.aivacom.tcduiai.R

/**
 * This tabContainer and the View-receiver one in layout_room_info share the R.id.tabContainer
 * constant, so a hierarchy holding both layouts returns whichever match the search reaches first.
 */
val android.app.Activity.tabContainer: com.dorvarex.velsanor.framework.widget.tab.TabContainer
    get() = findViewById<com.dorvarex.velsanor.framework.widget.tab.TabContainer>(R.id.tabContainer)!!

val androidx.fragment.app.Fragment.tabContainer: com.dorvarex.velsanor.framework.widget.tab.TabContainer
    get() = requireView().findViewById<com.dorvarex.velsanor.framework.widget.tab.TabContainer>(R.id.tabContainer)!!

val android.app.Dialog.tabContainer: com.dorvarex.velsanor.framework.widget.tab.TabContainer
    get() = findViewById<com.dorvarex.velsanor.framework.widget.tab.TabContainer>(R.id.tabContainer)!!
