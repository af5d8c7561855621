/*
 * Shows the two-tab song dialog as a full-width sheet at the bottom of the screen and keeps the
 * pager and the two tab labels in step. It listens on SlyBus from onCreate to onDestroy, and it
 * tells the song-choosing component it is open from onStart until onDestroy.
 */
package com.dorvarex.velsanor.ktv.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.dorvarex.velsanor.ktv.KtvModule
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.ktv.adapter.SimpleFragmentPagerAdapter
import com.dorvarex.velsanor.framework.widget.dialog.BaseDialog
import com.dorvarex.velsanor.ktv.components.song.event.DismissDialogMessage
import com.dorvarex.velsanor.ktv.fragment.AlreadyChoseFragment
import com.dorvarex.velsanor.ktv.fragment.ChoseSongFragment
import tv.athena.annotation.MessageBinding
import tv.athena.core.sly.SlyBus

/**
 * The song-choosing dialog at the bottom of the room: the song list tab and the chosen-songs tab.
 * Opened on the chosen tab when its argument TAB_SONG_PICKED is true. While it shows, the
 * song-choosing component knows it is open; a DismissDialogMessage closes it.
 */
class ChoseMusicInteractiveDialog : BaseDialog() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.public_live_FullScreenDialog)
        // Paired with the unregister in onDestroy, so the dismiss handler can only run between the
        // two.
        SlyBus.register(this)
    }

    override fun onStart() {
        super.onStart()
        // The width fills the screen, the height follows the content, and the sheet is pinned to
        // the bottom edge.
        dialog?.window?.apply {
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
        }
        dialog?.setCanceledOnTouchOutside(true)
        // Set on every start, so the flag turns true again whenever the dialog restarts; only
        // onDestroy sets it back to false.
        KtvModule.getKtvChoseSongComponent { it.setChoseMusicInteractiveDialogIsShow(true) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_ktv_chose_music_interactive, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val pager = view.findViewById<ViewPager>(R.id.vp_choseMusic)
        val tabs = listOf(
            view.findViewById<TextView>(R.id.tv_tabChoseSong),
            view.findViewById<TextView>(R.id.tv_tabAlreadyChose)
        )
        // Page order matters: index 0 is the song list and index 1 is the chosen list, matching
        // the order of tabs and the index picked from TAB_SONG_PICKED.
        pager.adapter = SimpleFragmentPagerAdapter(listOf(ChoseSongFragment(), AlreadyChoseFragment()), childFragmentManager)
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // A tab whose view is missing is skipped by the null check instead of failing.
                tabs.forEachIndexed { index, tab -> tab?.isSelected = index == position }
            }
        })
        // A tap only moves the pager, and the page listener then updates the selection.
        tabs.forEachIndexed { index, tab -> tab?.setOnClickListener { pager.currentItem = index } }
        val first = if (arguments?.getBoolean(TAB_SONG_PICKED, false) == true) 1 else 0
        pager.currentItem = first
        // Selection is set by hand here because setting a new pager to its current item may not
        // fire onPageSelected.
        tabs.forEachIndexed { index, tab -> tab?.isSelected = index == first }
    }

    override fun onDestroy() {
        SlyBus.unregister(this)
        // Clears the open flag that onStart set.
        KtvModule.getKtvChoseSongComponent { it.setChoseMusicInteractiveDialogIsShow(false) }
        super.onDestroy()
    }

    @MessageBinding
    fun onDismissDialog(message: DismissDialogMessage) {
        // isAdded skips a message that arrives after the dialog has left its host; state loss is
        // allowed because the message can come after the state was saved.
        if (isAdded) dismissAllowingStateLoss()
    }

    override fun getTagName(): String = "ChoseMusicInteractiveDialog"

    companion object {
        /**
         * Bundle key; true opens the dialog on the chosen-songs tab.
         */
        const val TAB_SONG_PICKED = "TAB_SONG_PICKED"
    }
}
