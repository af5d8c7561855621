/*
 * A dialog built in code with a title, a go button and a cancel button, shown through the IDialog
 * manager hooks. Each show raises a shared counter in LinkMicInviteTracker and logs it with the
 * mode. Going on checks the tracker and opens QuickMatchActivity only when the user is free, then
 * the dialog closes either way. However the dialog closes, the listener from setDismissListener
 * runs when its view is destroyed.
 */
package com.dorvarex.velsanor.home.dialogs

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.dorvarex.velsanor.framework.platform.IDialog
import com.dorvarex.velsanor.framework.widget.dialog.BaseDialog
import com.dorvarex.velsanor.home.quick.view.QuickMatchActivity
import tv.athena.klog.api.KLog

/**
 * Invites a man to a masked video match. Mode "0" is the dialog queued at start, "1" the backup
 * after a face-mask call. Going on opens quick match while the user is in no room or call.
 */
class FaceMaskLiveInviteDialog : BaseDialog(), IDialog {

    companion object {
        private const val TAG = "FaceMaskLiveInviteDialog"
    }

    /**
     * Set through setMode before showing, default "0"; here it is used only in the show log.
     */
    private var mode: String = "0"
    private var dismissListener: (() -> Unit)? = null

    fun setMode(mode: String): FaceMaskLiveInviteDialog {
        this.mode = mode
        return this
    }

    override fun getTagName(): String = TAG

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        // Sizes are dp scaled to pixels: pad is 20dp, e.g. 60 px at density 3, and the go button
        // halves it vertically.
        val density = context.resources.displayMetrics.density
        val pad = (20 * density).toInt()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setPadding(pad, pad, pad, pad)
            addView(TextView(context).apply {
                text = "蒙面视频，遇见有趣的她"
                textSize = 17f
                gravity = Gravity.CENTER
            })
            addView(TextView(context).apply {
                id = View.generateViewId()
                text = "去匹配"
                textSize = 15f
                gravity = Gravity.CENTER
                setPadding(pad, pad / 2, pad, pad / 2)
                setOnClickListener { onGoClicked() }
            })
            addView(TextView(context).apply {
                text = "取消"
                textSize = 14f
                gravity = Gravity.CENTER
                setOnClickListener { dismissAllowingStateLoss() }
            })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Counted in onViewCreated, so it rises each time the view is built, including rebuilds
        // after a configuration change.
        LinkMicInviteTracker.showCount++
        KLog.i(TAG, "show mode: $mode, count: ${LinkMicInviteTracker.showCount}")
    }

    private fun onGoClicked() {
        if (LinkMicInviteTracker.isFreeForInvite()) {
            startActivity(Intent(requireContext(), QuickMatchActivity::class.java))
        } else {
            KLog.i(TAG, "busy, not going to match")
        }
        // Closes whether or not the match screen was opened, so the dialog never stays up after a
        // tap on go.
        dismissAllowingStateLoss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs in onDestroyView rather than on dismiss, so it also fires when the view is torn
        // down for other reasons.
        dismissListener?.invoke()
    }

    override fun showByManager(fragment: Fragment) {
        show(fragment.childFragmentManager, TAG)
    }

    override fun showByManager(act: FragmentActivity): Boolean {
        // Returns true unconditionally once show has been called.
        show(act.supportFragmentManager, TAG)
        return true
    }

    override fun setDismissListener(listener: () -> Unit) {
        dismissListener = listener
    }

    override fun canReplace(): Boolean = true
}
