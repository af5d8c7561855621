/*
 * Shows a bottom-sheet dialog where the user picks one room type from a row of icon tabs and
 * confirms it. setData must supply the current type and the offered types before the view is
 * created. onViewCreated then either dismisses the dialog, when the list is empty, or builds the
 * tabs. Each type maps to one cached TabItem, and tab callbacks turn the chosen position back into
 * a type kept in selectedType, which the confirm button passes to the listener. Only 21, 20 and 22
 * get their own tab; any other value falls back to the type-21 tab.
 */
package com.duowan.voice.room.more.view

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.util.ContextHolder
import com.dorvarex.velsanor.framework.util.ScreenUtil2
import com.dorvarex.velsanor.framework.widget.dialog.BaseDialog
import com.dorvarex.velsanor.framework.widget.tab.TabContainer
import com.dorvarex.velsanor.framework.widget.tab.TabItem
import com.dorvarex.velsanor.framework.widget.tab.TabItemManager
import kotlinx.android.synthetic.main.room_dialogfragment_mode.*
import tv.athena.klog.api.KLog
import tv.athena.live.utils.DimensUtils
import tv.athena.util.RuntimeInfo

class RoomModeDialog : BaseDialog() {
    private val tagName = "RoomModeDialog"
    /**
     * Current type of the room; initTab pre-selects the tab whose type equals it.
     */
    private var liveBzType = 21
    private var roomTypes: List<Int> = ArrayList()
    /**
     * Type reported on confirm; it starts at 21 and changes only when a tab callback fires.
     */
    private var selectedType = 21
    private var clickListener: RoomModeClickListener? = null

    /**
     * Items are cached one per known type by getTabItem, and getPositionForType compares against
     * them to map a tab back to its type.
     */
    private var tabType21: TabItem? = null

    private var tabType20: TabItem? = null

    private var tabType22: TabItem? = null

    private var tabAdapter: TabItemManager? = null

    override fun getTagName(): String {
        return tagName
    }

    /**
     * Must run before the view is created, because onViewCreated and initTab read these fields
     * once. A null list keeps the previously stored types, so passing null on the first call
     * leaves the list empty and the dialog dismisses itself.
     */
    fun setData(liveBzType: Int, roomTypes: List<Int>?) {
        KLog.info(tagName, "setData liveBzType:$liveBzType roomTypes:$roomTypes")
        this.liveBzType = liveBzType;
        this.selectedType = selectedType
        roomTypes?.let {
            this.roomTypes = roomTypes
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(true)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.customBottomDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        this.dialog!!.window!!.setBackgroundDrawable(ColorDrawable(0x00000000))
        this.dialog!!.apply {
            setCanceledOnTouchOutside(true)
            if (this.window != null) {
                val window = this.window!!
                window.attributes.windowAnimations = R.style.customDialogAnim
            }
        }
        val view = inflater.inflate(R.layout.room_dialogfragment_mode, null)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no types there is nothing to choose, so the dialog closes instead of showing an
        // empty tab row.
        if (roomTypes.isEmpty()) {
            KLog.info(tagName, "roomTypes is empty return")
            dismissAllowingStateLoss()
            return
        }
        initViews()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, after super.onStart, stretching the window to full width, sizing it
        // to its content and pinning it to the screen bottom.
        dialog?.apply {
            window?.apply {
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                setGravity(Gravity.BOTTOM)
            }
        }
    }

    private fun initViews() {
        view?.findViewById<Button>(R.id.btn_confirm)?.setOnClickListener {
            clickListener?.onConfirmClick(selectedType)

        }

        initTab()
    }

    /**
     * Tabs follow the order of roomTypes. Example: roomTypes [20, 21, 22] with liveBzType 21 gives
     * tabs for 20, 21 and 22 and pre-selects position 1. If no entry matches, position 0 is
     * selected; if several match, the last index wins. Duplicate types reuse the same cached
     * TabItem.
     */
    fun initTab() {
        KLog.info(tagName, "initTab")
        var selectedPosition = 0
        tabAdapter = TabItemManager()
        tabContainer.setAdpater(tabAdapter)
        var tabList = roomTypes.map {
            getTabItem(it)
        }
        roomTypes.forEachIndexed { index, type ->
            if (liveBzType == type) {
                selectedPosition = index
            }
        }
        // The onViewCreated guard means an empty list only gets here when initTab is called
        // directly; the fallback shows 21, 20 and 22 with position 0 selected.
        if (tabList.isEmpty()) {
            tabList = listOf(getTabItem(21), getTabItem(20), getTabItem(22))
        }
        tabAdapter?.setItems(ArrayList(tabList))

        tabContainer.setOnItemClickListener(object : TabContainer.OnItemListener {
            override fun onTabSelect(pos: Int, isFirstResume: Boolean) {
                KLog.info(tagName, "onTabSelect,pos:$pos")
                selectedType = getPositionForType(pos)
            }

            override fun onTabClick(pos: Int) {
                KLog.info(tagName, "onTabClick pos$pos")
                selectedType = getPositionForType(pos)
            }

            override fun onTabDoubleClick(pos: Int) {
            }
        })
        KLog.info(tagName, "selectedPosition $selectedPosition")
        tabContainer.setSelectTab(selectedPosition)
    }

    /**
     * Returns the type of the tab at position i by matching its item against the cached tabs. An
     * item that matches none, or a missing adapter, gives 21.
     */
    private fun getPositionForType(i: Int): Int {
        val item = tabAdapter?.getItem(i)
        return if (item == tabType21) {
            21
        } else if (item == tabType20) {
            20
        } else if (item == tabType22) {
            22
        } else {
            21
        }
    }

    /**
     * Creates each type's item at most once and reuses it afterwards, so getPositionForType can
     * find it with its equality checks.
     */
    private fun getTabItem(type: Int): TabItem {
        return when (type) {
            21 -> {
                tabType21 ?: createTabItem(type).also { tabType21 = it }
            }
            20 -> {
                tabType20 ?: createTabItem(type).also { tabType20 = it }
            }
            22 -> {
                tabType22 ?: createTabItem(type).also { tabType22 = it }
            }
            else -> {
                tabType21 ?: createTabItem(21).also { tabType21 = it }
            }
        }
    }

    /**
     * Starts from the type-21 resources and overrides them only for 20 and 22, so every other
     * value looks like type 21. this.type needs the explicit receiver because the parameter named
     * type wins inside run.
     */
    private fun createTabItem(type: Int): TabItem {
        return TabItem().run {
            this.type = 3
            selectedBadgeIcon = ContextCompat.getDrawable(RuntimeInfo.sAppContext, R.drawable.room_header_bg_selected)

            var unselectIcon = R.drawable.room_header_bg_unselect
            var checkIcon = R.drawable.room_close_room_pic
            var description = R.string.room_voice_mode
            when (type) {
                20 -> {
                    unselectIcon = R.drawable.room_header_bg_unselect_e
                    checkIcon = R.drawable.room_close_roome_pic
                    description = R.string.room_entertainment_mode
                }

                22 -> {
                    unselectIcon = R.drawable.room_header_bg_unselect_king
                    checkIcon = R.drawable.room_close_room_king
                    description = R.string.room_king_of_chess
                }
            }

            selectedIcon = ContextCompat.getDrawable(RuntimeInfo.sAppContext, checkIcon)

            normalIcon = ContextCompat.getDrawable(RuntimeInfo.sAppContext, unselectIcon)

            iconSize = ScreenUtil2.instance.dpToPx(72)
            bottomMargin = ScreenUtil2.instance.dpToPx(14)
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                marginStart = DimensUtils.dp2px(16f)
                marginEnd = DimensUtils.dp2px(16f)
            }
            this.description = ContextHolder.resHelper.getString(description)
            textSize = 14
            normalTextColor = ContextCompat.getColor(RuntimeInfo.sAppContext, 2131034741)
            selectedTextColor = ContextCompat.getColor(RuntimeInfo.sAppContext, 2131034741)
            this
        }
    }

    /**
     * Clearing the listener means a confirm tap after dismissal reaches nobody.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        clickListener?.let {
            clickListener = null
        }
    }

    fun setClickListener(listener: RoomModeClickListener?): RoomModeDialog {
        clickListener = listener
        return this
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    interface RoomModeClickListener {
        fun onConfirmClick(targetLiveBzType: Int)
    }
}
