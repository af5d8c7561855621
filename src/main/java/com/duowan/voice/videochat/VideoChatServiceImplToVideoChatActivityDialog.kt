/*
 * Shows a punishment notice with the given content that asks not to be closed by back press or an
 * outside touch. Its confirm button reads "咨询客服" and its cancel button uses the app's confirm
 * string. Being a Function0, it can be handed to TryCatchUtils.tryCatch, as the lambda in this
 * package does for levels 1 and 2.
 */
package com.duowan.voice.videochat

import android.app.Activity

import androidx.fragment.app.FragmentActivity

import com.dorvarex.velsanor.commonresource.dialog.CommonDialog

import tv.athena.util.RuntimeInfo

class VideoChatServiceImplToVideoChatActivityDialog(
        private val outer: VideoChatServiceImplToVideoChatActivityLambda,
        private val activity: Activity,
        private val code: Int,
        private val level: Int,
        private val content: String
) : Function0<Unit> {
    /**
     * The cast to FragmentActivity relies on the caller having checked the type first. Of the
     * stored values, invoke uses only the activity and content.
     */
    override fun invoke() {
        CommonDialog.Builder().setContent(content)
                .setConfirmText("咨询客服")
                .setCancelText(RuntimeInfo.sAppContext.getString(R.string.confirm))
                .setOnConfirmListener(object : CommonDialog.Builder.OnConfirmListener {
                    override fun onConfirm() {
                    }

                })
                .setOnCancelListener(object : CommonDialog.Builder.OnCancelListener {
                    override fun onCancel() {
                    }

                })
                .setCancelable(false)
            .setCanceledOnTouchOutside(false)
            .build().showAllowingStateLoss(activity as FragmentActivity, "PUNISH_NOTICES_DIALOG")
    }
}
