package com.dorvarex.velsanor.framework.kt

import android.content.Context
import android.content.ContextWrapper
import android.telephony.TelephonyManager
import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

/**
 * The lifecycle scope of the activity (a LifecycleOwner) the view's context belongs to, or null.
 */
fun View.lifecycleScopeOf(): LifecycleCoroutineScope? {
    var ctx: Context? = context
    while (ctx != null) {
        if (ctx is LifecycleOwner) {
            return ctx.lifecycleScope
        }
        ctx = (ctx as? ContextWrapper)?.baseContext
    }
    return null
}

fun View.findLifecycleScope(): LifecycleCoroutineScope? = lifecycleScopeOf()

fun View?.isAttachedView(): Boolean = this != null && isAttachedToWindow

/**
 * True while a call is ringing or in progress.
 */
fun isInPhoneCall(context: Context): Boolean {
    val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager ?: return false
    return try {
        tm.callState != TelephonyManager.CALL_STATE_IDLE
    } catch (e: SecurityException) {
        false
    }
}
