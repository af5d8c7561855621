/*
 * Asks for the overlay permission through this transparent activity. request() answers at once
 * when the permission is already held. Otherwise it keeps the listener in a static field and
 * starts this activity, which opens the system settings screen. When that screen returns, or
 * cannot be opened, the activity checks the permission, reports the result to the stored listener
 * and finishes. A second request before the first ends replaces the stored listener.
 */
package com.yy.simpleui.floatwindow

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings

/**
 * A transparent activity that opens the system's floating-window permission screen and, on return,
 * tells the listener whether the permission is now held.
 */
class FloatActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated activity has already launched the settings screen, so it only waits for
        // onActivityResult.
        if (savedInstanceState != null) return
        val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:$packageName"))
        try {
            startActivityForResult(intent, REQUEST_CODE)
        } catch (e: Exception) {
            // If no activity handles the settings intent, the current state is reported at once.
            finishWith(PermissionUtil.hasPermission(this))
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE) {
            finishWith(PermissionUtil.hasPermission(this))
        }
    }

    private fun finishWith(granted: Boolean) {
        // The listener is cleared before it is called, so each request is answered at most once.
        val listener = pending
        pending = null
        if (granted) listener?.onSuccess() else listener?.onFail()
        finish()
    }

    companion object {
        private const val REQUEST_CODE = 0x1f10

        private var pending: PermissionListener? = null

        /** Asks for the permission; the listener hears at once when it is already held. */
        @JvmStatic
        fun request(context: Context, listener: PermissionListener) {
            if (PermissionUtil.hasPermission(context)) {
                listener.onSuccess()
                return
            }
            pending = listener
            val intent = Intent(context, FloatActivity::class.java)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
