package com.yy.simpleui.floatwindow

import android.content.Context
import android.content.Intent
import android.os.Build

/**
 * MIUI's own floating-window permission screen, used before API 23.
 */
object Miui {
    @JvmStatic
    fun rom(): Boolean = Build.MANUFACTURER.equals("Xiaomi", ignoreCase = true)

    /** Opens MIUI's permission editor for this app; the listener hears whether it is held now. */
    @JvmStatic
    fun req(context: Context, listener: PermissionListener) {
        val intent = Intent("miui.intent.action.APP_PERM_EDITOR")
            .putExtra("extra_pkgname", context.packageName)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            listener.onFail()
            return
        }
        if (PermissionUtil.hasPermission(context)) listener.onSuccess() else listener.onFail()
    }
}
