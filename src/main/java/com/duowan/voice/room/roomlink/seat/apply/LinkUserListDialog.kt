/*
 * Lets the host manage one seat in a bottom sheet split into two equal halves. setup stores the
 * seat position and the free flag, and show attaches the dialog to a FragmentActivity. When the
 * view is created, the apply list for that position fills the top half. The user list, given the
 * position and the free flag, fills the bottom half.
 */
package com.duowan.voice.room.roomlink.seat.apply

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

/**
 * The host's seat management: the pending applications for a seat and the room's users to invite
 * to it, one above the other.
 */
class LinkUserListDialog : DialogFragment() {

    /**
     * Stays 0 and false when setup is not called. Like the free flag, it is not kept if the
     * fragment manager rebuilds the dialog.
     */
    private var applyPosition = 0
    private var isFree = false

    fun setup(applyPosition: Int, isFree: Boolean): LinkUserListDialog {
        this.applyPosition = applyPosition
        this.isFree = isFree
        return this
    }

    fun show(context: Context?) {
        // A context that is not a FragmentActivity, such as the application context, shows
        // nothing.
        val activity = context as? FragmentActivity ?: return
        if (activity.isFinishing || activity.isDestroyed) return
        show(activity.supportFragmentManager, "LinkUserListDialog")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // A height of 0 with weight 1 splits the height between the two containers equally.
            // The generated ids give the child transactions below a target to replace into.
            addView(FrameLayout(context).apply { id = View.generateViewId() }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(FrameLayout(context).apply { id = View.generateViewId() }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast holds because onCreateView always returns a LinearLayout. Child 0 is the top
        // container and child 1 the bottom one.
        val root = view as LinearLayout
        // Both fragments go in as one transaction, and it runs at once. The AllowingStateLoss form
        // does not throw if the host's state has already been saved.
        childFragmentManager.beginTransaction()
            .replace(root.getChildAt(0).id, LinkApplyListFragment().setApplyPosition(applyPosition))
            .replace(root.getChildAt(1).id, LinkUserListFragment().setPositionAndFree(applyPosition, isFree))
            .commitNowAllowingStateLoss()
    }

    /** A full-width sheet at the screen's bottom, as LinkApplyListDialog.onStart sizes its window. */
    override fun onStart() {
        super.onStart()
        // Returns when the dialog or its window is absent. Otherwise the window spans the full
        // width, takes its content's height and sits at the bottom.
        val window = dialog?.window ?: return
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window.setGravity(Gravity.BOTTOM)
    }
}
