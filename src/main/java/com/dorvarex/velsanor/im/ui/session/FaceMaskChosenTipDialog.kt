/*
 * Shows a bottom-anchored, full-width tip dialog when a masked-user check returns content. show()
 * defers to the activity's decor view post, skips activities that are finishing or destroyed, and
 * either queues the dialog on a BaseActivity or shows it directly. Each time the view is created
 * it sends an exposure event, and its single button dismisses it. A dismiss listener set through
 * IDialog runs after each dismissal.
 */
package com.dorvarex.velsanor.im.ui.session

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.aivacom.tcduiai.R
import com.velsanor.proto.nano.VelsanorLiveplay
import com.dorvarex.velsanor.framework.platform.BaseActivity
import com.dorvarex.velsanor.framework.platform.IDialog
import com.dorvarex.velsanor.framework.widget.dialog.BaseDialog
import com.dorvarex.velsanor.framework.widget.noDoubleClick
import com.dorvarex.velsanor.hiido.api.IHiido
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog

/**
 * @description: 被选中时的提醒弹窗
 */
class FaceMaskChosenTipDialog : BaseDialog(), IDialog {

    companion object {
        private val TAG = "FaceMaskChosenTipDialog"

        /**
         * 显示被选中时的提醒弹窗
         */
        fun show(activity: Activity, maskedUserInfoData: VelsanorLiveplay.CheckMaskedUserInfoResp?) {
            // A null response and empty content are treated alike, and no dialog is built for
            // either.
            val content: String = maskedUserInfoData?.content ?: ""
            if (content.isEmpty()) {
                KLog.i(getTag(), "empty content, not show.")
                return
            }

            val decorView: View = activity.window.decorView
            // Posting defers creation to the decor view's message queue, so the activity state is
            // checked again when the post runs.
            decorView.post {
                if (activity.isDestroyed || activity.isFinishing) {
                    KLog.i(getTag(), "show on invalid activity, ignored.")
                } else {
                    val dialog = FaceMaskChosenTipDialog()
                    dialog.maskedUserInfo = maskedUserInfoData
                    // BaseActivity instances queue the dialog through showDialogInQueue; other
                    // activities show it at once.
                    if (activity is BaseActivity) {
                        activity.showDialogInQueue(dialog)
                    } else {
                        dialog.show(activity)
                    }
                }
            }
        }

        fun getTag() = TAG
    }


    /**
     * Assigned in onCreateView; initView finds the button through it.
     */
    private var rootView: View? = null

    private var maskedUserInfo: VelsanorLiveplay.CheckMaskedUserInfoResp? = null


    override fun getTagName(): String {
        return TAG
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DarkDialog)
    }

    override fun onStart() {
        super.onStart()
        // The window is stretched to full width; the dialog property goes through the getDialog
        // override, which also applies bottom gravity.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun showByManager(fragment: Fragment) {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()

        // The exposure event is sent each time the view is created, so it is sent again if the
        // view is recreated.
        reportExposure()
    }

    private fun reportExposure() {
        //曝光打点
        Axis.getService(IHiido::class.java)?.sendEvent("55004", "0003")
    }

    private fun initView() {
        // noDoubleClick wraps the dismissal; it uses state-loss-allowing dismissal.
        rootView?.findViewById<View>(R.id.ensure_btn)?.noDoubleClick {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.dialog_face_mask_chosen_tip_layout, container, false)
        return rootView
    }

    private var dismissListener: (() -> Unit)? = null

    /**
     * Always reports success to the caller after calling show(act).
     */
    override fun showByManager(act: FragmentActivity): Boolean {
        show(act)
        return true
    }

    override fun setDismissListener(listener: () -> Unit) {
        dismissListener = listener
        KLog.i(TAG, "setDismissListener mDismissListener")
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The listener runs after the base dismissal handling, for every dismissal path.
        dismissListener?.invoke()
    }

    override fun canReplace(): Boolean {
        return false
    }

    override fun getDialog(): Dialog? {
        val dialog = super.getDialog()
        // Each call sets bottom gravity and cancel-on-outside-touch again on the current window
        // before returning it.
        dialog?.window?.attributes?.gravity = Gravity.BOTTOM
        dialog?.setCanceledOnTouchOutside(true)
        return dialog
    }

}
