/*
 * A bottom panel dialog that inflates sticker_dialog_layout. Its window is set up to fill the
 * screen width at a height of 248dp, sit at the bottom, have a transparent background with no
 * dimming, and use the VideoBeautyBottomAnimation window animation. Touching outside the panel or
 * pressing any key dismisses it.
 */
package com.dorvarex.velsanor.videobeauty.ui

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.aivacom.tcduiai.R
import tv.athena.util.common.SizeUtils

/**
 * 贴纸Fragment
 */

class StickerDialogFragment : BasePermissionDialog() {

    companion object {
        fun newInstance(): StickerDialogFragment {
            return StickerDialogFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style is set before super.onCreate so it is in place when onCreateDialog builds the
        // dialog.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar)//control appearance
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.sticker_dialog_layout, container, false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        var windows = dialog.window
        windows?.let {
            it.setBackgroundDrawable(ColorDrawable(0x00000000))
            // Clearing the dim flag keeps the content behind the panel fully visible.
            it.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            val params = it.attributes
            params.windowAnimations = R.style.VideoBeautyBottomAnimation
        }
        // The width fills the screen, and the height of 248dp is converted to pixels for the
        // device's density.
        dialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, SizeUtils.dpToPx(248f))
        dialog.window!!.setGravity(Gravity.BOTTOM)
        // Every key event, down or up, of any key, dismisses the dialog; returning false leaves
        // the event for default handling.
        dialog.setOnKeyListener { _, keyCode: Int, event: KeyEvent? ->
            dialog.dismiss()
            false
        }
        return dialog
    }

    override fun getTagName(): String {
        return "StickerDialogFragment"
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
