/*
 * Shows a non-cancelable popup with avatars from the "avatarUrls" argument, a close icon and a
 * go-match button. onCreate copies the URLs and reports a show event. onViewCreated fills the
 * avatar slots and wires both buttons. onStart fixes the window width. The go-match button opens
 * QuickMatchActivity with a slide animation, reports the click, then dismisses.
 */
package com.dorvarex.velsanor.home.dialogs

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat

import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.util.DensityUtils
import com.dorvarex.velsanor.framework.util.gone
import com.dorvarex.velsanor.framework.util.visible
import com.dorvarex.velsanor.framework.widget.AvatarView
import com.dorvarex.velsanor.framework.widget.ViewUtils
import com.dorvarex.velsanor.framework.widget.dialog.BaseDialog
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.home.quick.view.QuickMatchActivity

import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog

class LocalVideoInviteBackupDialog : BaseDialog() {
    private val tag = "LocalVideoInviteBackupDialog"
    /**
     * Filled once in onCreate and read by createAvatarViews when the view is built.
     */
    private var avatarUrls = ArrayList<String>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Without arguments the list stays empty, so no avatar slot is updated.
            avatarUrls.addAll(it.getStringArrayList("avatarUrls"))
        }
        KLog.i(tag, "avatarUrls size ${avatarUrls.size}.")
        // Called in onCreate, before the dialog is built, so the no-title popup style takes
        // effect.
        setStyle(
            STYLE_NO_TITLE,
            R.style.PopupDialogStyle
        )
        // Reported on every onCreate, so a recreated dialog reports again.
        sendShowEvent()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_au_local_backup, container, false)
    }

    override fun getTagName(): String {
        return tag
    }

    private fun sendShowEvent() {
        // The safe call skips reporting when no service is registered.
        Axis.getService(IHiido::class.java)?.sendEvent("58009", "0001")
    }

    private fun sendGoMatchEvent() {
        // Uses the same first argument as the show event and differs only in the second.
        Axis.getService(IHiido::class.java)?.sendEvent("58009", "0002")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        createAvatarViews(view)
        view.findViewById<ImageView>(R.id.close_icon)?.apply {
            ViewUtils.setSingleClickListener(this) {
                // Allowing state loss keeps a click after state saving from throwing.
                dismissAllowingStateLoss()
            }
        }
        view.findViewById<TextView>(R.id.go_match)?.apply {
            ViewUtils.setSingleClickListener(this) {
                // Starting the activity before dismissing keeps requireContext valid.
                startQuickMatch()
                sendGoMatchEvent()
                dismissAllowingStateLoss()
            }
        }
    }

    private fun createAvatarViews(view: View) {
        val avatarViewsGroup = view.findViewById<LinearLayout>(R.id.avatar_group)
        // On an empty list the slots keep their inflated state.
        if (avatarUrls.isEmpty()) {
            KLog.i(tag, "createAvatarViews with empty avatars, ignored.")
            return
        }
        val validLength = avatarUrls.size
        val childCount = avatarViewsGroup.childCount
        // Avatar slots beyond the number of urls are hidden
        for (i in 0 until childCount) {
            // Every child of avatar_group must be an AvatarView, or this cast throws.
            val avatarView = avatarViewsGroup.getChildAt(i) as AvatarView
            // With 2 URLs and 3 slots, slots 0 and 1 show avatars and slot 2 is hidden. URLs
            // beyond the slot count are ignored.
            if (i > validLength - 1) {
                avatarView.gone()
                continue
            }
            avatarView.visible()
            avatarView.updateAvatarUrl(
                avatarUrls.get(index = i)
            )
        }
    }

    private fun startQuickMatch() {
        // The new screen slides in from the right while the current one leaves to the left.
        val options = ActivityOptionsCompat.makeCustomAnimation(
            requireContext(),
            R.anim.in_from_right,
            R.anim.out_to_left
        )
        ActivityCompat.startActivity(
            requireContext(),
            Intent(
                context, QuickMatchActivity::class.java
            ),
            options.toBundle()
        )
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.getWindow()
        // Set in onStart because the dialog window exists by then. The width is 300dp and the
        // height wraps the content.
        window?.setLayout(DensityUtils.dpToPx(300), ViewGroup.LayoutParams.WRAP_CONTENT)
        // Back presses and outside touches do nothing, so only the close and go-match buttons
        // dismiss.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
