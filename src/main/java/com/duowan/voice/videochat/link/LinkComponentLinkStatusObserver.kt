package com.duowan.voice.videochat.link

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.duowan.voice.videochat.R
import com.duowan.voice.videochat.base.DataSourceManager
import com.duowan.voice.videochat.facemonitor.IFaceMonitorDS
import com.dorvarex.velsanor.framework.util.ResourceUtils
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.framework.util.isTrue
import com.dorvarex.velsanor.framework.widget.dialog.LoadingDialogUtils
import com.dorvarex.velsanor.profile.api.IUserService
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog

class LinkComponentLinkStatusObserver(
        private val activity: FragmentActivity,
        private val component: LinkComponent) : Observer<LinkStatus> {
    override fun onChanged(status: LinkStatus) {
        handleLinkStatus(status)
    }

    private fun handleLinkStatus(status: LinkStatus) {
        KLog.info(LinkComponent.tag, "linkStatus update $status")
        // The chat view is updated for every status, including ones the when below ignores.
        LinkComponent.getChatView(component)?.updateLinkStatus(status)
        when (status) {
            LinkStatus.PRE -> {
                component.callMaybePlayRingtone()
                component.callPlayVoice()
            }
            LinkStatus.LIVING -> {
                // END reads this flag to tell a hang-up before connecting from one after it.
                component.isLinkConnected = true
                LinkComponent.getChatView(component)?.updateCameraConfig(status, component.originIntimacy)
                component.callInitConfessionGiftBar(activity)
                LoadingDialogUtils.dismiss(activity)
                component.stopVoicePlay()
                LinkComponent.getChatView(component)?.updateCameraStatus(
                        component.cameraOpenLiveData?.value.isTrue(),
                        component.targetCameraOpen?.value.isTrue(),
                        component.audioReadyLiveData?.value.isTrue(),
                        status)
            }
            LinkStatus.END -> {
                LoadingDialogUtils.dismiss(activity)
                component.stopVoicePlay()
                KLog.info(LinkComponent.tag, "linkStatus update isConnected ${component.isLinkConnected}")
                // The link never connected, so show the failure toast and close. This skips the
                // end view and the report logic.
                if (!component.isLinkConnected) {
                    KLog.info(LinkComponent.tag, "未接通成功对面就挂断了（可能是点击接听的瞬间对面挂断了）, finishActivity")
                    ToastUtil.showToast(ResourceUtils.getString(R.string.hang_up_failure))
                    component.finishActivity()
                    return
                }

                val service = Axis.getService(IUserService::class.java)
                var triggerReport = false
                // The report check applies only to a male current user in a video chat. Otherwise
                // triggerReport stays false.
                if (service?.currentIsMale().isTrue() && component.isVideoChat) {
                    triggerReport = DataSourceManager.instance
                            .getDataSource(IFaceMonitorDS::class.java)?.hasTriggerReport() ?: false
                    // Even without a prior report, endLinkType 2 with mediaType other than 1 still
                    // reports when the data source asks for a too-short-duration report.
                    if (!triggerReport && component.endLinkType == 2 /*主动挂断*/
                            && component.getMediaTypeValue() != 1
                            && DataSourceManager.instance
                                    .getDataSource(IFaceMonitorDS::class.java)?.shouldReportDurationTooShort.isTrue()
                    ) {
                        KLog.info(LinkComponent.tag, "对面女户没有触发露脸提示，但女户xx秒内主动挂断")
                        triggerReport = true
                    }
                }
                KLog.info(LinkComponent.tag, "showChatEndView endLinkType = ${component.endLinkType}, triggerReport $triggerReport connectId:${component.chatFrom}")
                LinkComponent.getChatView(component)?.showChatEndView(component.endLinkType, triggerReport, component.chatFrom)
                // Recommended users load only for endLinkType 1 or 4, after the end view is shown.
                if (component.endLinkType == 1
                        || component.endLinkType == 4) {
                    component.loadRecommendUser()
                }
            }
            else -> {
            }
        }

    }
}
