/*
 * Handles the reply to the AV banned-status query made before a video chat opens. It first hides
 * the service's loading indicator. It then takes the top activity that is not destroyed and, when
 * that is a FragmentActivity, picks a path by code and then by level. Code 0 starts
 * VideoChatActivity with the stored ChatParams. Level 1 or 2 shows the fixed notice dialog class.
 * Any other level shows a notice whose confirm starts the chat. As a Function4, the instance
 * serves as the query's callback.
 */
package com.duowan.voice.videochat

import android.content.Context

import androidx.fragment.app.FragmentActivity

import com.dorvarex.velsanor.blinddate.ChatParams
import com.dorvarex.velsanor.commonresource.dialog.CommonDialog
import com.dorvarex.velsanor.framework.crash.TryCatchUtils
import com.dorvarex.velsanor.framework.util.BasicConfig

import tv.athena.klog.api.KLog

class VideoChatServiceImplToVideoChatActivityLambda(
        private val param: ChatParams,
        private val service: VideoChatServiceImpl,
        private val context: Context
) : Function4<Int, String, Int, Int, Unit> {
    /**
     * The order of the arguments is code, content, level, opStatus.
     */
    override fun invoke(
            code: Int,
            content: String,
            level: Int,
            opStatus: Int
    ) {
        service.hideLoading(context)
        KLog.i(service.tag, "queryAVBannedStatus callback")
        // With no undestroyed activity, or one that is not a FragmentActivity, nothing past
        // hideLoading happens, so the chat does not start.
        val activity = BasicConfig.getNotDestroyedTopActivity()
        if (activity != null) {
            KLog.i(service.tag, "getNotDestroyedTopActivity :$activity")
            if (activity is FragmentActivity) {

                // Code is checked before level, so code 0 with level 2 still opens
                // VideoChatActivity.
                if (code == 0) {
                    KLog.i(service.tag, "toVideoChatActivity 秩序查询正常")

                    VideoChatActivity.start(context, param)
                } else if (level == 1 || level == 2) {
                    KLog.i(service.tag, "toVideoChatActivity 被秩序审核违规 $level")
                    TryCatchUtils.tryCatch(
                            VideoChatServiceImplToVideoChatActivityDialog(this, activity, code, level, content)
                    )
                } else {
                    KLog.i(service.tag, "toVideoChatActivity 被秩序审核违规 $level")

                    // Reached for a non-zero code whose level is neither 1 nor 2, such as level 0
                    // or 3. This dialog allows outside-touch dismissal, which the other notice
                    // does not.
                    TryCatchUtils.tryCatch({
                        CommonDialog.Builder().setContent(content)
                                .setCanceledOnTouchOutside(true)
                                .setOnConfirmListener(object : CommonDialog.Builder.OnConfirmListener {
                                    override fun onConfirm() {
                                        // In this branch level is neither 1 nor 2, so confirming
                                        // reaches VideoChatActivity.start.
                                        if (level == 1 || level == 2) {
                                        } else {
                                            VideoChatActivity.start(context, param)
                                        }
                                    }
                                }).build().showAllowingStateLoss(activity, "PUNISH_NOTICES_DIALOG")
                    }) {
                        // Runs with what tryCatch passes to its failure block; the chat is not
                        // started on this path.
                        KLog.e(service.tag, "toVideoChatActivity error ,$it")
                    }

                }
            }
        }
    }
}
