/*
 * Shows a bad-network toast each time an observed microphone network quality reports isWeak.
 */
package com.duowan.voice.videochat.link

import androidx.lifecycle.Observer
import com.duowan.voice.videochat.R
import com.duowan.voice.videochat.data.MicNetworkQuality
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.framework.util.isTrue

class LinkComponentUserStatusObserver : Observer<MicNetworkQuality> {
    override fun onChanged(quality: MicNetworkQuality) {
        handleUserStatus(quality)
    }

    private fun handleUserStatus(quality: MicNetworkQuality?) {
        // Only an isWeak of true leads to a toast, and nothing is shown when the quality recovers.
        if (quality?.isWeak.isTrue()) {
            ToastUtil.showToastRes(R.string.network_is_not_good)
        }
    }
}
