/*
 * Reports through a shared boolean holder whether the telephony call state shows a call in
 * progress.
 */
package com.duowan.voice.videochat

import android.content.Context
import android.telephony.TelephonyManager
import kotlin.jvm.internal.Ref

internal class IsPhoneInUseLambda(private val context: Context, private val inUse: Ref.BooleanRef) : Function0<Unit> {
    override fun invoke() {
        val phoneTeleMgr =
                context.getSystemService(android.content.Context.TELEPHONY_SERVICE) as TelephonyManager
        // Ringing and off-hook both count as in use; only idle gives false.
        inUse.element = phoneTeleMgr.callState != TelephonyManager.CALL_STATE_IDLE;
    }
}
