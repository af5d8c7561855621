/*
 * Shows a one-button dialog when an invite-too-frequent message arrives. The observed string is
 * JSON holding the title and content, and confirming closes the activity.
 */
package com.duowan.voice.videochat.link

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.duowan.voice.videochat.R
import com.dorvarex.velsanor.commonresource.dialog.CommonDialog
import com.dorvarex.velsanor.framework.util.JsonUtils
import com.dorvarex.velsanor.framework.util.ResourceUtils
import tv.athena.klog.api.KLog

class LinkComponentTooFrequentObserver(
        private val activity: FragmentActivity,
        private val component: LinkComponent) : Observer<String> {

    override fun onChanged(data: String) {
        showTooFrequentInviteDialog(data)
    }

    /**
     * 邀请太频繁弹窗
     */
    private fun showTooFrequentInviteDialog(dataString: String) {
        KLog.info(LinkComponent.tag, "inviteTooFrequentlyMessage")
        // Any exception while parsing falls back to two resource strings for title and content, so
        // a malformed message still produces a dialog.
        val data = try {
            JsonUtils.fromJson(dataString, LinkComponent.SendInviteDialogData::class.java)
        } catch (e: Exception) {
            LinkComponent.SendInviteDialogData(
                    ResourceUtils.getString(2131691782),
                    ResourceUtils.getString(2131691783))
        }
        // Cancel is hidden, so confirm is the only button and it finishes the activity.
        CommonDialog.Builder()
                .setTitle(data.title)
                .setContent(data.content)
                .hideCancel(true)
                .setConfirmText(ResourceUtils.getString(R.string.btn_string_confirm))
                .setOnConfirmListener(object : CommonDialog.Builder.OnConfirmListener {
                    override fun onConfirm() {
                        component.finishActivity()
                    }
                })
                .build()
                .show(activity)
    }
}
