/*
 * Logs each invite error message from the observed LiveData, then shows it as a toast.
 */
package com.duowan.voice.videochat.link

import androidx.lifecycle.Observer
import com.dorvarex.velsanor.framework.util.ToastUtil
import tv.athena.klog.api.KLog

object InviteErrorToastObserver : Observer<String> {
    override fun onChanged(t: String) {
        KLog.info(tag, "inviteErrorToastMessage $t")
        ToastUtil.showToast(t)
    }
}
