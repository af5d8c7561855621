/*
 * Gives dialogs a shared storage-permission check and request. hasStoragePermission is true only
 * when a context is attached and every listed permission is granted. requestStoragePermission asks
 * through the hosting activity with request code 0.
 */
package com.dorvarex.velsanor.videobeauty.ui

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import com.dorvarex.velsanor.framework.widget.dialog.BaseDialog

/**
 *    : 有关权限的通用操作
 */
open class BasePermissionDialog : BaseDialog() {

    companion object {
        private val PERMISSIONS = arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    fun hasStoragePermission(): Boolean {
        context?.let { ctx ->
            return PERMISSIONS.all { permission ->
                ActivityCompat.checkSelfPermission(ctx, permission) == PackageManager.PERMISSION_GRANTED
            }
        }
        // Reached only when no context is attached, so a detached dialog reports no permission.
        return false
    }

    fun requestStoragePermission() {
        // Without an attached activity nothing is requested.
        activity?.let {
            ActivityCompat.requestPermissions(it, PERMISSIONS, 0)
        }
    }

    override fun getTagName() : String {
        return "BasePermissionDialog"
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

}
