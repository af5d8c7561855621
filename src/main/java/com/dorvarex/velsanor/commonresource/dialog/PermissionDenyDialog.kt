/*
 * Shows a dialog that reports whether the phone-state and storage permissions are granted, then
 * lets the user either leave the host activity or open permission settings. onCreate applies the
 * dialog style and onCreateView inflates the layout. onViewCreated then calls
 * updatePermissionState, which reads the permission state through RxPermissions, picks one of two
 * icons for each row and wires both buttons. onStart sizes the window and blocks cancelling, so
 * the user has to choose one of the two buttons.
 */
package com.dorvarex.velsanor.commonresource.dialog

import android.Manifest
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.widget.dialog.BaseDialog
import com.dorvarex.velsanor.framework.widget.noDoubleClickNetJudge
import com.tbruyelle.rxpermissions2.RxPermissions
import com.ysbing.ypermission.MobileSettingUtil
import tv.athena.util.common.SizeUtils

class PermissionDenyDialog : BaseDialog() {
    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, 2131755249)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(2131427449, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updatePermissionState()
    }

    @SuppressLint("CheckResult")
    private fun updatePermissionState() {
        val rxPermissions = RxPermissions(this)
        // Permission state is read only here, when the view is created, so the icons show the
        // state at that moment.
        val isPhonePermissionDenied = !rxPermissions.isGranted(Manifest.permission.READ_PHONE_STATE)
        val read = rxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)
        // 仅在读权限已授予时才检查写权限
        val isStoragePermissionDenied = !read || !rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val ivPhone = requireView() .findViewById<ImageView>(R.id.iv_phone)
        // The phone and storage rows use the same pair of drawables: the first ID when denied and
        // the second when granted.
        ivPhone.setImageResource(if (isPhonePermissionDenied) { 2131166116  } else { 2131166115 })
        val ivStorage = requireView().findViewById<ImageView>(R.id.iv_storage)
        ivStorage.setImageResource(if (isStoragePermissionDenied) { 2131166116 } else { 2131166115 })
        val tvDeny = requireView().findViewById<TextView>(R.id.tv_deny)
        // Finishes the host activity before dismissing, so declining closes the whole screen. If
        // activity is already null, only the dialog is dismissed.
        tvDeny.noDoubleClickNetJudge {
            activity?.finish()
            dismissAllowingStateLoss()
        }
        val tvOpen = requireView().findViewById<TextView>(R.id.tv_open)
        tvOpen.noDoubleClickNetJudge {
            // The dialog is dismissed right after the settings call, so it does not stay on top
            // once settings opens.
            MobileSettingUtil.gotoPermissionSettings(activity!!, 123)
            dismissAllowingStateLoss()
        }
    }

    override fun onStart() {
        super.onStart()
        // Sized in onStart because the dialog window exists by then. The width is a fixed 280dp
        // converted to pixels, and the height wraps the content.
        dialog?.window?.setLayout(SizeUtils.dp2px(280f), ViewGroup.LayoutParams.WRAP_CONTENT)
        // With both cancel paths off, the back key and outside taps cannot close the dialog.
        this.dialog?.setCancelable(false)
        this.dialog?.setCanceledOnTouchOutside(false)
    }

    override fun getTagName(): String = "PermissionDenyDialog"

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
