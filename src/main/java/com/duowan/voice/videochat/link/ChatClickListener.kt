/*
 * Turns each button tap on the chat media view into an action on the shared LinkComponent, or on a
 * service found through Axis or DataSourceManager. Most handlers log the tap, then either call a
 * LinkComponent method or change one of its observable values, such as cameraOpen, audioReady or
 * finishRequest. Service and data-source lookups are nullable, so when a lookup finds nothing,
 * that step is skipped. Whether this side placed the call is read from component.isCall(), and
 * that choice decides how cancelling behaves.
 */
package com.duowan.voice.videochat.link

import androidx.fragment.app.FragmentActivity
import com.aivacom.tcduiai.R
import com.duowan.voice.commoncomponent.beauty.IStickerDS
import com.duowan.voice.videochat.api.IVideoChatService
import com.duowan.voice.videochat.base.DataSourceManager
import com.duowan.voice.videochat.link.view.AbstractMediaView
import com.duowan.voice.videochat.minimize.IMinimizeDS
import com.duowan.voice.videochat.revenue.IRevenueDS
import com.duowan.voice.videochat.utils.PayPhoneHelper
import com.dorvarex.velsanor.commonresource.dialog.CommonDialog
import com.dorvarex.velsanor.framework.util.ContextHolder
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.framework.util.ViewUtils
import com.dorvarex.velsanor.framework.widget.RadiusFrameLayout
import com.dorvarex.velsanor.mediaservice.api.IMediaService
import com.dorvarex.velsanor.orderreview.IOrderPunish
import com.dorvarex.velsanor.profile.api.IUserService
import com.dorvarex.velsanor.revenue.api.charge.IPaySource
import com.dorvarex.velsanor.revenue.api.charge.IPayUIService
import tv.athena.auth.api.AuthModelHolder
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog

class ChatClickListener(private val activity: FragmentActivity, private val component: LinkComponent): AbstractMediaView.OnChatClickListener {

    override fun onMoneyAddClick() {
        KLog.info(tag, "onMoneyAddClick 点击充值")
        // The charge dialog source is FACE_MASK_CHARGE only when playType is 1; every other play
        // type passes EMPTY.
        Axis.getService(IPayUIService::class.java)?.showChargeDialog(activity, source = if (component.playType == 1) IPaySource.FACE_MASK_CHARGE else IPaySource.EMPTY)
    }

    override fun onAcceptClick() {
        KLog.info(tag, "onAcceptClick 拨打方接听")
        // Accepting calls only initComponentListeners on the component; nothing else happens in
        // this handler.
        component.initComponentListeners()
    }

    override fun onMinimizeClick() {
        KLog.info(tag, "onMinimizeClick 点击最小化")
        DataSourceManager.getDataSource(IMinimizeDS::class.java)?.minimize(activity)
        // The chat type is reported after the minimize request, whether or not an IMinimizeDS was
        // found.
        PayPhoneHelper.reportChatType()
    }

    override fun onReportClick() {
        KLog.info(tag, "onReportClick 举报 ${component.isVideoChat()}")
        // The report is sent only from the confirm listener, so closing the dialog any other way
        // sends nothing.
        CommonDialog.Builder()
                .setContent(ContextHolder.getString(R.string.report_dialog_content))
                .setOnConfirmListener(object: CommonDialog.Builder.OnConfirmListener {
                    override fun onConfirm() {
                        // The report passes 7 for a video chat and 6 otherwise, along with the
                        // target uid, null and the session sid.
                        Axis.getService(IOrderPunish::class.java)?.reportUser(component.targetUid, if (component.isVideoChat()) {
                            7
                        } else {
                            6
                        }, null, component.sid)
                    }
                })
                .build().show(activity)
    }

    override fun onCallBackClick() {
        KLog.info(tag, "onCallBackClick 点击回拨 ${component.chatType}")
        // The new call uses the activity resolved from the component, not the constructor's
        // activity; if none is found, no call starts, but the current chat is still stopped below.
        LinkComponent.getActivityOf(component)?.let {
            Axis.getService(IVideoChatService::class.java)?.start1v1WithUid(it, component.targetUid, type = component.chatType)
        }
        component.stopChat(true)
    }

    override fun onCloseLinkClick() {
        KLog.info(tag, "onCloseLinkClick 主动挂断")
        // endLinkType is 1 when currentIsMale reports true and 3 otherwise.
        component.endLinkType =
            if (ViewUtils.isTrue(Axis.getService(IUserService::class.java)?.currentIsMale())) {
                1
            } else {
                3
            }
        // Hanging up does not stop the chat here; it sets finishRequest, and whatever observes
        // that value carries out the finish.
        component.finishRequest.value = true
    }

    override fun onCancelClick() {
        KLog.info(tag, "onCancelClick 取消拨打")
        // Audio playback is stopped on both paths, before the branch.
        Axis.getService(IMediaService::class.java)?.stopAudioPlay(activity)
        // The receiving side (isCall false) stops its camera preview, refuses the invite and stops
        // the chat; the caller only cancels its invite.
        if (!component.isCall()) {
            KLog.debug(tag, "关闭摄像头预览")
            component.broadcastApi?.stopPreview()
            component.refuseInvite()
            KLog.info(tag, "ll_close 接听方拒接")
            component.stopChat(true)
        } else {
            KLog.info(tag, "ll_close 拨打方挂断，调用cancelInvite")
            component.cancelInvite()
        }
    }

    override fun onSpeakerClick() {
        KLog.info(tag, "onSpeakerClick 扬声器点击")
        component.switchLoudspeaker()
    }

    override fun onStickersClick() {
        KLog.info(tag, "onStickersClick 美颜按钮点击")
        DataSourceManager.getDataSource(IStickerDS::class.java)?.showStickerDialog()
    }

    override fun onCameraClick() {
        KLog.info(tag, "onCameraClick 关闭/打开摄像头")
        // Camera and mic toggles both act on the local user's uid from AuthModelHolder.
        component.operateCamera(AuthModelHolder.getUid())
    }

    override fun onMuteClick() {
        KLog.info(tag, "onMuteClick 静音按钮点击")
        component.operateMic(AuthModelHolder.getUid())
        // micOpen is read right after operateMic; the report sends 2 if it is true at that moment
        // and 1 otherwise, including when it is null.
        PayPhoneHelper.reportLinkStatus(
            if (component.micOpen.value == true) {
                2
            } else {
                1
            }
        )
    }

    override fun onClosePreviewClick() {
        KLog.info(tag, "onClosePreviewClick 接通之前的关闭/打开摄像头 ${component.cameraOpen.value}")
        // Nothing happens if no chat view is found. An open camera is closed by stopping the
        // preview; a closed camera starts its preview in fl_small when audioReady is true and in
        // fl_big otherwise, and only the small container is drawn on top.
        LinkComponent.getChatViewOf(component)?.let {
            if (ViewUtils.isTrue(component.cameraOpen.value)) {
                component.broadcastApi?.stopPreview()
                component.cameraOpen.value = false
            } else {
                if (ViewUtils.isTrue(component.audioReady.value)) {
                    KLog.info(tag, "startPreView isSmallPreview true")
                    if (it.findViewById<RadiusFrameLayout>(R.id.fl_small) != null) {
                        component.broadcastApi?.startPreview(it.findViewById<RadiusFrameLayout>(R.id.fl_small))
                        component.broadcastApi?.setPreviewZOrderOnTop(true)
                    }
                } else {
                    KLog.info(tag, "startPreView isSmallPreview false")
                    if (it.findViewById<RadiusFrameLayout>(R.id.fl_big) != null) {
                        component.broadcastApi?.startPreview(it.findViewById<RadiusFrameLayout>(R.id.fl_big))
                        component.broadcastApi?.setPreviewZOrderOnTop(false)
                    }
                }
                component.cameraOpen.value = true
            }
        }
    }

    override fun onSwitchCameraClick() {
        KLog.info(tag, "onSwitchCameraClick 切换前后置摄像头")
        component.switchCamera()
    }

    override fun onSwitchPreviewClick() {
        KLog.info(tag, "onSwitchPreviewClick 切换大小屏")
        // Swapping screens works only while the link is LIVING; for play type 1 with cost type 2,
        // a tip toast is shown instead and nothing is swapped.
        if (component.linkStatus.value == LinkStatus.LIVING) {
            val playType = component.playType
            if (playType == 1) {
                val curCostType = DataSourceManager.getDataSource(IRevenueDS::class.java)?.getCurCostType()
                if (curCostType == 2) {
                    KLog.info(tag, "face mask play type can not switch camera preview.")
                    ToastUtil.showToastRes(R.string.link_doing_face_mask_play_type_tips)
                    return
                }
            }
            // Toggling audioReady decides which area is large: for example, false becomes true,
            // changeVideoArea(true) runs and the view is refreshed with the new flag. The !! here
            // relies on audioReady and linkStatus holding values at this point.
            component.audioReady.value = !component.audioReady.value!!
            component.changeVideoArea(ViewUtils.isTrue(component.audioReady.value))
            LinkComponent.getChatViewOf(component)?.updateCameraStatus(
                    ViewUtils.isTrue(component.cameraOpen.value),
                    ViewUtils.isTrue(component.targetCameraOpen.value),
                    ViewUtils.isTrue(component.audioReady.value),
                    component.linkStatus.value!!)
        }
    }

    override fun onFinishClick() {
        KLog.info(tag, "onFinishClick 结束后点击结束")
        component.stopChat(true)
    }
}
