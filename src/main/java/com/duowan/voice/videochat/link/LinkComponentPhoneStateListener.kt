/*
 * Ends the chat through stopChat(true) as soon as the phone goes off-hook, which is when a call is
 * answered or dialed; other call states are only logged.
 */
package com.duowan.voice.videochat.link

import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import tv.athena.klog.api.KLog

class LinkComponentPhoneStateListener(
        private val component: LinkComponent) : PhoneStateListener() {
    override fun onCallStateChanged(state: Int, phoneNumber: String?) {
        super.onCallStateChanged(state, phoneNumber)
        KLog.info(LinkComponent.tag, "createPhoneBroadcastReceiver() state: $state")
        if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
            KLog.info(LinkComponent.tag, "接听时、拨打时挂断")
            component.stopChat(true)
        }
    }
}
