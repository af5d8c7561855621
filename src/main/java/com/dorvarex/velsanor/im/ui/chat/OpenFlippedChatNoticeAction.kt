/*
 * Handles one server unicast push for the open chat screen: it picks a handler by serviceName and
 * methodName, parses the matching proto from event.data, and applies it to ChatBusinessViewModel.
 * The flipped-chat open, mission progress, intimacy and couples-unlock pushes run only while
 * FLIPPED_CHAT_OPEN is 1. Guard-status pushes run either way. Each handler acts only when the push
 * concerns viewModel.targetUid, or the current user for flipped chat. Results go into the view
 * model's LiveData fields, into local messages through IMDataRepository.sendMsg, and into
 * follow-up fetches on the view model. LiveData is written through value, so invoke has to run on
 * the main thread.
 */
package com.dorvarex.velsanor.im.ui.chat

import com.velsanor.proto.nano.FindYouPrivilege
import com.velsanor.proto.nano.VelsanorNotice
import com.velsanor.proto.relation.nano.Guard
import com.dorvarex.velsanor.commonresource.util.ResourceUtil
import com.dorvarex.velsanor.framework.appconfig.AppConfigKey
import com.dorvarex.velsanor.framework.appconfig.AppConfigV2
import com.dorvarex.velsanor.im.R
import com.dorvarex.velsanor.im.data.IMDataRepository
import com.dorvarex.velsanor.im.data.entity.Msg
import com.dorvarex.velsanor.im.data.entity.SystemMsgInfo
import com.dorvarex.velsanor.im.data.entity.TextInfo
import com.dorvarex.velsanor.revenue.api.gift.IMGiftSvgaInfo
import com.yy.spf.proto.nano.SpfMission
import kotlin.jvm.functions.Function0
import tv.athena.auth.api.AuthModelHolder
import tv.athena.core.sly.SlyBus
import tv.athena.klog.api.KLog
import tv.athena.service.api.event.UnicastMessage

/**
 * Runs once per received UnicastMessage, and at most one branch in each if/else chain matches a
 * given service and method pair.
 */
internal class OpenFlippedChatNoticeAction(
    private val viewModel: ChatBusinessViewModel,
    private val event: UnicastMessage
) : Function0<Unit> {
    override fun invoke() {
        // Only an exact config value of 1 enables the block, so 0, 2 or a missing key all leave it
        // off.
        val isOpen = AppConfigV2.instance.getInt(AppConfigKey.FLIPPED_CHAT_OPEN) == 1
        // 翻牌相关的推送只在开关打开时处理，守护状态推送总是处理
        if (isOpen) {
            //翻了翻牌
            if (event.serviceName == "findYouPrivilege" && event.methodName == "openFlippedChatNotice") {
                KLog.i("ChatBusinessViewModel", "openFlippedChatNotice")
                FindYouPrivilege.OpenFlippedChatNotice.parseFrom(event.data)?.apply {
                    KLog.i("ChatBusinessViewModel", "openFlippedChatNotice $this")
                    //这个推送到底是我们的还是别人的
                    if(flippedChat?.targetUid == viewModel.targetUid || flippedChat?.targetUid == viewModel.getCurrentUserInfo()?.uid){
                        // The LiveData is published before updateFlippedSessionState, so observers
                        // see the new flippedChat even if the session update does more work.
                        viewModel.flippedChatLiveData.value = flippedChat
                        viewModel.updateFlippedSessionState(flippedChat)
                        //发送礼物特效
                        SlyBus.send(IMGiftSvgaInfo(isOnlySvga = true, svgaUrl = svgaUrl))

                        //发消息
                        viewModel.userLiveData.value?.run {
                            // This runs only when userLiveData already holds a value, and only for
                            // gender 1. It posts a local system tip that formats beOpenCoinReward
                            // into the string and then refetches the flipped-chat config.
                            if(gender == 1){
                                Msg(recieveUid = viewModel.targetUid).apply {
                                    systemMsgInfo = SystemMsgInfo(
                                        content = ResourceUtil.getResources().getString(R.string.im_send_mate_free_message_rewards_opencoin_tips, beOpenCoinReward)
                                    )
                                    // Sent without isRemote, unlike the opening-line message
                                    // below.
                                    IMDataRepository.sendMsg(this)
                                }
                                viewModel.getFlippedChatConfig()
                            }
                        }
                        // Called for every matching notice, whatever the gender branch did.
                        viewModel.getFlippedMissionProgressInfo()
                        //翻了翻牌之后 对方的开场白要展示在聊天框里
                        if(flippedChat?.openType == 0){
                            // Only openType 0 posts the partner's opening line, as a text message
                            // marked remote; other values skip it.
                            Msg(recieveUid = viewModel.targetUid).apply {
                                textInfo = TextInfo(content = openContent)
                                // isRemote = true makes the opening text count as coming from the
                                // partner; the lambda only logs.
                                IMDataRepository.sendMsg(this, isRemote = true, {
                                    KLog.i("ChatBusinessViewModel", "openFlippedChatNotice $flippedChat")
                                })
                            }
                        }

                    }
                }
                //任务进度
            } else if (event.serviceName == "spfMission" && event.methodName == "flippedMissionProcessUpdateNotice") {
                KLog.i("ChatBusinessViewModel", "flippedMissionProcessUpdateNotice")
                // Mission progress pushes go through the same switch as flipped-chat pushes.
                SpfMission.FlippedMissionProcessUpdateNotice.parseFrom(event.data)?.apply {
                    KLog.i("ChatBusinessViewModel", "flippedMissionProcessUpdateNotice $this")
                    //这个推送是不是当前聊天对象的进度
                    if(secondTargetId != viewModel.targetUid){
                        KLog.i("ChatBusinessViewModel", "flippedMissionProcessUpdateNotice 其它人的进度")
                        // This leaves only the apply lambda, not invoke, so the later
                        // velsanorNotice and guard checks are still evaluated.
                        return@apply
                    }
                    // Stored before the completion check so that the reward lookup below reads
                    // this notice's rewardNum. When progressMsg is null, that argument is null.
                    viewModel.missionProgressLiveData.value = progressMsg
                    //任务完成，发系统Msg

                    progressMsg?.missionDetailProgressMsgList?.takeIf { it.isNotEmpty() }?.get(0)?.let {
                        // Only the first detail entry is checked, and only exact equality counts:
                        // score 3 of target 3 posts the message, score 4 of target 3 does not.
                        if(it.missionScore == it.missionTargetScore){
                            //任务完成，发系统Msg
                            Msg(viewModel.targetUid).apply {
                                systemMsgInfo = SystemMsgInfo(
                                    content = ResourceUtil.getResources().getString(R.string.im_send_mate_free_message_complete_rewards, viewModel.missionProgressLiveData.value?.missionRewardMsg?.rewardNum)
                                )
                                IMDataRepository.sendMsg(this)
                            }
                        }
                    }
                }
            }
            // This is a new if chain, but it is still inside the isOpen block, so intimacy and
            // couples-unlock pushes are also dropped while the switch is off.
            if(event.serviceName == "velsanorNotice" && event.methodName == "updateUserIntimacyUnicast"){
                VelsanorNotice.UpdateUserIntimacyUnicast.parseFrom(event.data)?.apply {
                    if(userIntimacy.targetUid == viewModel.targetUid){
                        KLog.i("ChatBusinessViewModel", "updateUserIntimacyUnicast, rsp:$this")
                        viewModel.intimacyLiveData.value = userIntimacy
                    }
                }
            }else if(event.serviceName == "velsanorNotice" && event.methodName == "unLockCouplesPUniCast"){
                //这个PUniCast是单播
                VelsanorNotice.UnLockCouplesPUniCast.parseFrom(event.data)?.apply {
                    KLog.i("ChatBusinessViewModel", "unLockCouplesPUniCast $this currentTargetUid:${viewModel.targetUid}")
                    // Unlocks for any other chat partner are logged and ignored.
                    if(this.targetUid == viewModel.targetUid){
                        viewModel.unlockCouplesLiveData.value = this
                        //刷新用户特权
                        viewModel.snycUserCouplesPrivilege()
                    }
                }
            }
        }
        // Outside the isOpen block, so guard updates are processed whatever the config says.
        if(event.serviceName == "findYouRelation" && event.methodName == "guardStatusUpdateUnicast"){
            Guard.GuardStatusUpdate.parseFrom(event.data)?.apply {
                KLog.i("ChatBusinessViewModel", "guardStatusUpdateUnicast $this")
                // Matches when either side of the guard relation is the current chat partner.
                if(targetUid == viewModel.targetUid || uid == viewModel.targetUid){
                    viewModel.guardLiveData.value?.let {
                        // The sender uid equal to the logged-in uid means the user's own guard
                        // value changed; any other uid updates the partner's side.
                        if (uid == AuthModelHolder.getUid()) {
                            it.mine = value
                        } else {
                            it.theirs = value
                        }
                        // The same mutated object is reassigned so that observers are notified.
                        viewModel.guardLiveData.value = it
                        // The session counts as guarded when either side is nonzero; for example,
                        // mine 0 and theirs 5 gives true.
                        IMDataRepository.upDataGuardStatus(arrayListOf(viewModel.targetUid), it.mine != 0L || it.theirs != 0L)
                    } ?: run {
                        // With no guard state loaded yet, the push clears guard status rather than
                        // building one from this update.
                        viewModel.clearGuardStatus()
                    }
                }
            }
        }
    }
}
