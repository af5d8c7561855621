package com.duowan.voice.videochat.link

import android.telephony.TelephonyManager
import androidx.fragment.app.FragmentActivity

/**
 * Casts the "phone" system service to TelephonyManager and registers the component's listener. It
 * assumes the cast succeeds.
 */
internal class PhoneStateListenerSetup(
    val activity: FragmentActivity,
    val component: LinkComponent
) : () -> Unit {

    // Registers the component's phone state listener for call state changes.
    override fun invoke() {
        (activity.getSystemService("phone") as TelephonyManager).listen(LinkComponent.getAudioListenerOf(component), 32)
    }
}
