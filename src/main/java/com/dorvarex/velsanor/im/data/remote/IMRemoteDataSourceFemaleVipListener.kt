/*
 * Handles the buttons of the female VIP tips dialog. The VIP button asks the data source to show
 * its VIP dialog on the held activity. The two identify buttons look up their services through
 * Axis and open the matching page on that activity. A service that Axis does not return is skipped
 * through the safe calls, so nothing opens.
 */
package com.dorvarex.velsanor.im.data.remote

import android.app.Activity
import com.duowan.voice.videochat.api.IVideoChatService
import com.dorvarex.velsanor.certification.api.ICertificationService
import com.dorvarex.velsanor.faceidentify.api.IFaceIdentifyService
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.framework.util.ViewUtils
import com.dorvarex.velsanor.im.ui.dialog.ChatFemaleVipTipsDialog
import tv.athena.core.axis.Axis

class IMRemoteDataSourceFemaleVipListener(private val activity: Activity, private val source: IMRemoteDataSource, private val showRule: String) : ChatFemaleVipTipsDialog.Companion.OnActionListener() {

    override fun onClickVip() {
        source.showVipDialog(activity = activity)
    }

    override fun onClickIdentify() {
        val certificationService = Axis.getService(ICertificationService::class.java)
        certificationService?.toCertificationPage(activity)

    }

    override fun onClickFaceIdentify() {
        val videoChatService = Axis.getService(IVideoChatService::class.java)
        // The service and its result are both nullable and go through ViewUtils.isTrue. While it
        // reports a 1v1 call, a toast is shown instead of the face identify page.
        if (ViewUtils.isTrue(videoChatService?.isIn1v1Function())) {
            ToastUtil.showToast("正在通话中，此功能暂无法使用")
        } else {
            val faceIdentifyService = Axis.getService(IFaceIdentifyService::class.java)
            faceIdentifyService?.toFaceIdentifyPage(activity, IFaceIdentifyService.From.ME)
        }

    }

}
