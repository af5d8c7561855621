/*
 * Shows a dialog with a check mark beside each of the phone, camera and audio permissions that is
 * already granted, plus a confirm button. Confirming runs confirmCallback, sets confirmed and
 * dismisses the dialog. Any other dismissal with finishOnDismiss set runs dismissCallback and
 * finishes the host activity. The RxPermissions instance is created in onCreate and released in
 * onDestroy. A dialog recreated from saved state dismisses itself at once, without setting its
 * style or creating RxPermissions.
 */
package com.duowan.voice.room.utils.dialog

import android.Manifest
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.util.ViewUtils
import com.dorvarex.velsanor.framework.widget.dialog.BaseDialog
import com.tbruyelle.rxpermissions2.RxPermissions
import tv.athena.klog.api.KLog
import tv.athena.live.utils.DimensUtils

class PermissionDialog : BaseDialog() {

    companion object

    /**
     * Lets onDismiss tell a confirm-button close from any other close. It is reset each time the
     * views are set up.
     */
    private var confirmed: Boolean = false
    var confirmCallback: Runnable? = null
    var dismissCallback: Runnable? = null
    var finishOnDismiss: Boolean = false
    private var permissions: RxPermissions? = null

    override fun getTagName(): String = "PermissionDialog"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (null != savedInstanceState) {
            dismissAllowingStateLoss()
            return
        }
        setStyle(STYLE_NO_TITLE, 2131755249)
        permissions = RxPermissions(this)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(2131427793, container, false)
    }

    /**
     * Only read in onViewCreated, where it decides whether the camera row is shown.
     */
    private var cameraEnabled: Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setCanceledOnTouchOutside(false)
        if (cameraEnabled) {
            ViewUtils.show(view.findViewById<LinearLayout>(R.id.ll_camera))
        } else {
            ViewUtils.hide(view.findViewById<LinearLayout>(R.id.ll_camera))
        }

        setupPermissionViews()
    }

    private fun setupPermissionViews() {
        confirmed = false
        // The callback runs before confirmed is set and before the dismiss. onDismiss therefore
        // sees confirmed as true and neither runs dismissCallback nor finishes the activity.
        requireView().findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            confirmCallback?.run()

            confirmed = true
            dismissAllowingStateLoss()
        }
        /**
         * 电话权限
         */
        requireView().findViewById<ImageView>(R.id.iv_has_phone_permission).visibility=
            if (ViewUtils.isTrue(permissions?.isGranted(Manifest.permission.READ_PHONE_STATE))) View.VISIBLE else View.INVISIBLE
        // The marks show grant state as of view setup and do not refresh later. INVISIBLE keeps
        // each row's layout space when a permission is missing.
        requireView().findViewById<ImageView>(R.id.iv_has_camera_permission).visibility=
            if (ViewUtils.isTrue(permissions?.isGranted(Manifest.permission.CAMERA))) View.VISIBLE else View.INVISIBLE

        requireView().findViewById<ImageView>(R.id.iv_has_audio_permission).visibility=
            if (ViewUtils.isTrue(permissions?.isGranted(Manifest.permission.RECORD_AUDIO))) View.VISIBLE else View.INVISIBLE
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        KLog.i("PermissionDialog", "dialog onDismiss")
        // Example: with finishOnDismiss true, a back press calls dismissCallback and then finishes
        // the activity. The same dialog closed through confirm does neither.
        if (finishOnDismiss && !confirmed) {
            dismissCallback?.run()
            activity?.finish()
        }
    }

    override fun onStart() {
        super.onStart()

        // Fixes the width at 300dp converted to pixels and lets the height wrap the content.
        dialog?.window?.let { window ->
            window.setLayout(DimensUtils.dp2px(300f), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)

    }

    override fun onDestroy() {
        // Drops the RxPermissions reference created in onCreate before the fragment is destroyed.
        permissions = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
