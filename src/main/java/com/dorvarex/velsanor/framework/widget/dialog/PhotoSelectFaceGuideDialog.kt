/*
 * A bottom-sheet dialog offering camera, photo library, or cancel. Construction sets the layout
 * and makes the window full width at the bottom, closing on an outside tap. Click handlers are
 * attached once the window is attached, and each one reports the choice to the listener before
 * dismissing.
 */
package com.dorvarex.velsanor.framework.widget.dialog

import android.content.Context
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView
import com.aivacom.tcduiai.R
import tv.athena.klog.api.KLog

class PhotoSelectFaceGuideDialog(context: Context, val listener: OnItemClickListener) : FixHeightBottomSheetDialog(context, 2131755240) {


    companion object {
        private const val TAG = "PhotoSelectFaceGuideDialog"
    }

    init {
        setContentView(2131427450)

        // The width and gravity are changed only when the window and its attributes exist;
        // otherwise the sheet keeps its theme's defaults.
        val window = window
        if (window != null) {
            val params = window.attributes
            if (params != null) {
                params.width = WindowManager.LayoutParams.MATCH_PARENT
                params.gravity = Gravity.BOTTOM //设置位置
            }
        }
        setCanceledOnTouchOutside(true)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // findViewById can return null here, and a missing view simply gets no handler. Each
        // handler calls the listener first, so the callback runs while the dialog is still
        // showing, and then dismisses it.
        findViewById<TextView>(R.id.tv_select_camera)?.setOnClickListener {
            KLog.info(TAG, "onAttachedToWindow() clickSelectCamera")
            listener.clickSelectCamera()
            dismiss()
        }
        findViewById<TextView>(R.id.tv_select_photo)?.setOnClickListener {
            KLog.info(TAG, "onAttachedToWindow() clickSelectPhoto")
            listener.clickSelectPhoto()
            dismiss()
        }
        findViewById<TextView>(R.id.tv_cancel)?.setOnClickListener {
            KLog.info(TAG, "onAttachedToWindow() clickCancel")
            listener.clickCancel()
            dismiss()
        }
    }

    /**
     * Gets exactly one callback per tapped option. An outside tap dismisses the dialog without
     * calling any of these.
     */
    interface OnItemClickListener {
        fun clickSelectCamera()
        fun clickSelectPhoto()
        fun clickCancel()
    }

}
