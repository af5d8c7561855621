/*
 * Wraps the chat feature's server calls in one singleton object. Each method builds an SvcRequest
 * that names a server and a function, fills a request message from its arguments, and passes it to
 * ProtocolService.sendRequest. Results come back in one of three ways: a dedicated callback object
 * built around the caller's callback, inline success and failure lambdas, or a suspend call that
 * returns a ServiceResult or a resumed value. No method needs another to be called first. The only
 * state kept between calls is the list of messages recorded after the chat screen exits. Some
 * failure branches only log, and in those cases the caller's callback is never invoked.
 */
package com.dorvarex.velsanor.im.data

import com.velsanor.proto.nano.FindYouMission
import com.velsanor.proto.nano.FindYouMission.GetKissInfoV1Req
import com.velsanor.proto.nano.FindYouMission.GetKissInfoV1Resp
import com.velsanor.proto.nano.FindYouMission.GetKissLotteryGiftReq
import com.velsanor.proto.nano.FindYouMission.GetKissLotteryGiftResp
import com.velsanor.proto.nano.FindYouMission.KissFemaleSendPropV1Req
import com.velsanor.proto.nano.FindYouMission.KissFemaleSendPropV1Resp
import com.velsanor.proto.nano.FindYouMission.KissLotteryGiftGroup
import com.velsanor.proto.nano.FindYouMission.QueryGameRuleDescReq
import com.velsanor.proto.nano.FindYouMission.QueryGameRuleDescResp
import com.velsanor.proto.nano.FindYouMission.QueryKissLotteryLogsReq
import com.velsanor.proto.nano.FindYouMission.QueryKissLotteryLogsResp
import com.velsanor.proto.nano.FindYouPrivilege
import com.velsanor.proto.nano.FindYouPrivilege.FlippedChat
import com.velsanor.proto.nano.FindYouPrivilege.GetFlippedChatConfigReq
import com.velsanor.proto.nano.FindYouPrivilege.GetFlippedChatConfigResp
import com.velsanor.proto.nano.FindYouPrivilege.GetFlippedChatMapReq
import com.velsanor.proto.nano.FindYouPrivilege.GetFlippedChatMapResp
import com.velsanor.proto.nano.FindYouPrivilege.GetFlippedChatsReq
import com.velsanor.proto.nano.FindYouPrivilege.GetFlippedChatsResp
import com.velsanor.proto.nano.FindYouPrivilege.OpenFlippedChatReq
import com.velsanor.proto.nano.FindYouPrivilege.OpenFlippedChatResp
import com.velsanor.proto.nano.FindYouPrivilege.QueryFlippedRemindInfoReq
import com.velsanor.proto.nano.FindYouPrivilege.QueryFlippedRemindInfoResp
import com.velsanor.proto.nano.FindYouPrivilege.QueryUserCouplesPReq
import com.velsanor.proto.nano.FindYouPrivilege.QueryUserCouplesPResp
import com.velsanor.proto.nano.FindYouRelation
import com.velsanor.proto.nano.FindYouRelation.SaveLikerReq
import com.velsanor.proto.nano.FindYouRelation.SaveLikerResp
import com.velsanor.proto.nano.VelsanorLiveplay
import com.velsanor.proto.nano.VelsanorLiveplay.CheckMaskedUserInfoResp
import com.velsanor.proto.nano.VelsanorLiveplay.GetBannerListReq
import com.velsanor.proto.nano.VelsanorLiveplay.GetBannerListResp
import com.velsanor.proto.nano.VelsanorLiveplay.QueryCallRecordReq
import com.velsanor.proto.nano.VelsanorLiveplay.QueryCallRecordResp
import com.velsanor.proto.nano.VelsanorLiveplay.QueryGameplayAndActivityDetailReq
import com.velsanor.proto.nano.VelsanorLiveplay.QueryGameplayAndActivityDetailResp
import com.velsanor.proto.nano.VelsanorNotice
import com.velsanor.proto.nano.VelsanorNotice.AddCustomizeImTopicV1Req
import com.velsanor.proto.nano.VelsanorNotice.DelCustomizeImTopicV1Req
import com.velsanor.proto.nano.VelsanorNotice.EditCustomizeImTopicV1Req
import com.velsanor.proto.nano.VelsanorNotice.EditCustomizeImTopicV1Resp
import com.velsanor.proto.nano.VelsanorNotice.GetImConfigReq
import com.velsanor.proto.nano.VelsanorNotice.GetImConfigResp
import com.velsanor.proto.nano.VelsanorNotice.GetImRecommendUserListReq
import com.velsanor.proto.nano.VelsanorNotice.GetImRecommendUserListResp
import com.velsanor.proto.nano.VelsanorNotice.HighPotentialItem
import com.velsanor.proto.nano.VelsanorNotice.MissYouReq
import com.velsanor.proto.nano.VelsanorNotice.MissYouResp
import com.velsanor.proto.nano.VelsanorNotice.QueryCustomizeImTopicListV1Req
import com.velsanor.proto.nano.VelsanorNotice.QueryCustomizeImTopicListV1Resp
import com.velsanor.proto.nano.VelsanorNotice.QueryHighPotentialEntranceReq
import com.velsanor.proto.nano.VelsanorNotice.QueryHighPotentialEntranceResp
import com.velsanor.proto.nano.VelsanorNotice.QueryHighPotentialListResp
import com.velsanor.proto.nano.VelsanorNotice.QueryMissYouReq
import com.velsanor.proto.nano.VelsanorNotice.QueryMissYouResp
import com.velsanor.proto.nano.VelsanorNotice.TopCustomizeImTopicV1Req
import com.velsanor.proto.nano.VelsanorNotice.TopCustomizeImTopicV1Resp
import com.velsanor.proto.nano.VelsanorNotice.UserIntimacy
import com.velsanor.proto.nano.VelsanorRevenue
import com.velsanor.proto.nano.VelsanorRevenue.MaleQuickReplyGivegiftCountReq
import com.velsanor.proto.nano.VelsanorRevenue.MaleQuickReplyGivegiftCountResp
import com.velsanor.proto.nano.VelsanorRevenue.QueryMaleQuickReplyDataReq
import com.velsanor.proto.nano.VelsanorRevenue.QueryMaleQuickReplyDataResp
import com.velsanor.proto.nano.VelsanorUser
import com.velsanor.proto.nano.VelsanorUser.QueryUserLoginStatusReq
import com.velsanor.proto.relation.nano.Guard
import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.framework.appconfig.AppConfigKey
import com.dorvarex.velsanor.framework.appconfig.AppConfigV2
import com.dorvarex.velsanor.im.IIMChatService
import com.dorvarex.velsanor.im.data.entity.Msg
import com.dorvarex.velsanor.profile.api.IUserService
import com.dorvarex.velsanor.schemalaunch.VelsanorUriConstant
import com.dorvarex.velsanor.schemalaunch.IUriService
import com.dorvarex.velsanor.service.request.ContinuationCallback
import com.dorvarex.velsanor.service.request.ProtocolService
import com.dorvarex.velsanor.service.request.ServiceResult
import com.dorvarex.velsanor.service.request.SvcRequest
import com.dorvarex.velsanor.service.request.sendRequest
import com.syroren.im.model.chat.Message
import com.yy.spf.proto.nano.SpfImdock
import com.yy.spf.proto.nano.SpfImdock.DeduceVideoImIncomeReq
import com.yy.spf.proto.nano.SpfImdock.DeduceVideoImIncomeResp
import com.yy.spf.proto.nano.SpfImdock.GetDailyImChatIncomeReq
import com.yy.spf.proto.nano.SpfImdock.GetDailyImChatIncomeResp
import com.yy.spf.proto.nano.SpfImdock.ImChatIncomeReceiveInfo
import com.yy.spf.proto.nano.SpfImdock.ImChatIncomeReceiveReq
import com.yy.spf.proto.nano.SpfImdock.ImChatIncomeReceiveResInfo
import com.yy.spf.proto.nano.SpfImdock.ImChatIncomeReceiveResp
import com.yy.spf.proto.nano.SpfImdock.ImGiftReceiveInfo
import com.yy.spf.proto.nano.SpfImdock.ImGiftReceiveReq
import com.yy.spf.proto.nano.SpfImdock.ImGiftReceiveResInfo
import com.yy.spf.proto.nano.SpfImdock.ImGiftReceiveResp
import com.yy.spf.proto.nano.SpfImdock.QueryHistoryImReq
import com.yy.spf.proto.nano.SpfImdock.QueryHistoryImResp
import com.yy.spf.proto.nano.SpfImdock.SendHeartBeatReq
import com.yy.spf.proto.nano.SpfImdock.SendHeartBeatResp
import com.yy.spf.proto.nano.SpfImdock.SendInviteImMsgReq
import com.yy.spf.proto.nano.SpfImdock.SendInviteImMsgResp
import com.yy.spf.proto.nano.SpfImdock.freezeImUserReq
import com.yy.spf.proto.nano.SpfImdock.freezeImUserResp
import com.yy.spf.proto.nano.SpfMission
import com.yy.spf.proto.nano.SpfMission.GetFlippedMissionProgressInfoReq
import com.yy.spf.proto.nano.SpfMission.GetFlippedMissionProgressInfoResp
import com.yy.spf.proto.nano.SpfMission.GetMissionProgressInfoReq
import com.yy.spf.proto.nano.SpfMission.GetMissionProgressInfoResp
import com.yy.spf.proto.nano.SpfMission.MissionProgressMsg
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.launch
import tv.athena.auth.api.AuthModel
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog

/**
 * Because this is a Kotlin object, there is a single instance, and every caller shares it along
 * with its pending-message list.
 */
object ChatRepository {
    /**
     * Every KLog call in this object uses this tag, so all of its log lines can be filtered
     * together.
     */
    const val TAG = "ChatRepository"
    /**
     * Messages stored after the chat screen exits. This object only adds to the list and never
     * removes from it. Nothing here synchronizes access, so callers share one list.
     */
    private val toBeUpdateMessages = mutableListOf<Message>()

    /**
     * Sends an empty request to velsanorUser for recent-visitor tips. The reply goes to a
     * GetRecentVisitorsTipsReqCallback built around callback, whose parameter type allows a null
     * response.
     */
    fun getRecentVisitorsTipsReq(callback: (VelsanorUser.GetRecentVisitorsTipsResp?) -> Unit) {
        ProtocolService.sendRequest(SvcRequest().apply {
            functionName = "getRecentVisitorsTips"
            serverName = "velsanorUser"
            reqParam = VelsanorUser.GetRecentVisitorsTipsReq()
        }, GetRecentVisitorsTipsReqCallback(callback))
    }

    /**
     * Fetches one page of recent visitors. The page value is copied into the request unchanged,
     * and this method does no range check on it.
     */
    fun getRecentVisitors(page: Int, callBack: ((VelsanorUser.GetRecentVisitorsV2Resp?) -> Unit)?) {
        ProtocolService.sendRequest(SvcRequest().apply {
            functionName = "getRecentVisitorsV2"
            serverName = "velsanorUser"
            reqParam = VelsanorUser.GetRecentVisitorsV2Req().apply {
                this.page = page
            }
        }.also {
            // The logging runs inside also, which returns the same SvcRequest, so logging does not
            // change what is sent.
            KLog.i(
                TAG,
                "mFunctionName: ${it.functionName} mServerName: ${it.serverName} mReqParam: ${it.reqParam}"
            )
        }, GetRecentVisitorsCallback(callBack))
    }

    /**
     * contains compares by equals, so a message equal to one already queued is skipped. Each call
     * scans the whole list, so its cost grows with the number of messages stored.
     */
    fun addOrUpdateMessageAfterExitAty(message: Message) {
        if (!toBeUpdateMessages.contains(message)) {
            toBeUpdateMessages.add(message)
        }
    }

    /**
     * Requests progress for one mission. targetUid goes into secondTargetId, while missionGroupId
     * and missionId pass through unchanged. cb may be null.
     */
    fun getTaskInfo(
            targetUid: Long,
            missionGroupId: Long,
            missionId: Long, cb: IDataCallback<GetMissionProgressInfoResp>?
    ) {
        val req = GetMissionProgressInfoReq().apply {
            this.secondTargetId = targetUid
            this.missionGroupId = missionGroupId
            this.missionId = missionId
        }
        ProtocolService.sendRequest(
                SvcRequest().apply {
                    reqParam = req
                    functionName = "getMissionProgressInfo"
                    serverName = "spfMission"
                }, GetTaskInfoCallback(cb))


    }

    /**
     * Reads the FEMALE_MISSION_TIP_BAR boolean from AppConfigV2 on every call and logs it before
     * returning it. Nothing here caches the value, so a config change is seen on the next call.
     */
    fun femaleMissionTipSwitch(): Boolean = AppConfigV2.getBoolean(AppConfigKey.FEMALE_MISSION_TIP_BAR).let {
        KLog.i(TAG, "femaleMissionTipSwitch:$it")
        it
    }

    /**
     * Returns a fixed path string. No argument or state affects it.
     */
    fun getCountryKey(): String {
        return "cn/private/share"
    }

    /**
     * Loads the IM config based on the current user's gender. When callBack is left at its null
     * default, the reply still goes to a GetImConfigCallback, which holds null.
     */
    fun getImConfig(callBack: IDataCallback<GetImConfigResp>? = null) {
        val currentUser = Axis.getService(IUserService::class.java)?.getCurrentUserInfo()
        val req = GetImConfigReq().apply {
            // Only a gender of exactly 0 sends 0; every other case sends 1, including a missing
            // user or user service. For example, if getCurrentUserInfo() yields null,
            // currentUser?.gender is null, null == 0 is false, and gender becomes 1.
            this.gender = if (currentUser?.gender == 0) 0 else 1
        }
        ProtocolService.sendRequest(
                SvcRequest().apply {
                    reqParam = req
                    functionName = "getImConfig"
                    serverName = "velsanorNotice"
                }, GetImConfigCallback(callBack))
    }

    /**
     * Claims IM gifts from senderUid. toTypedArray builds a new array when the call is made, so
     * changes to receiveInfos after the call do not alter this request.
     */
    fun receiveImGift(senderUid: Long, receiveInfos: MutableList<ImGiftReceiveInfo>,
            callBack: IDataCallback<List<ImGiftReceiveResInfo>>? = null) {
        val req = ImGiftReceiveReq().apply {
            this.senderUid = senderUid
            this.receiveInfos = receiveInfos.toTypedArray()
        }
        ProtocolService.sendRequest(
                SvcRequest().apply {
                    reqParam = req
                    functionName = "receiveImGift"
                    serverName = "spfImdock"
                }, ReceiveImGiftCallback(callBack))
    }

    /**
     * Follows the same flow as receiveImGift, but for chat income. The list's element type allows
     * null, and toTypedArray keeps those nulls in the request array.
     */
    fun receiveImChatIncome(senderUid: Long,
            receiveInfos: MutableList<ImChatIncomeReceiveInfo?>,
            callBack: IDataCallback<List<ImChatIncomeReceiveResInfo>>? = null) {
        val req = ImChatIncomeReceiveReq().apply {
            this.senderUid = senderUid
            this.receiveInfos = receiveInfos.toTypedArray()
        }
        ProtocolService.sendRequest(
                SvcRequest().apply {
                    reqParam = req
                    functionName = "receiveImChatIncome"
                    serverName = "spfImdock"
                }, ReceiveImChatIncomeCallback(callBack))
    }

    /**
     * Asks spfImdock for the day's chat income with an empty request; the reply goes to
     * DailyImChatIncomeCallback.
     */
    fun getDailyImChatIncome(callBack: IDataCallback<GetDailyImChatIncomeResp>? = null) {
        val req = GetDailyImChatIncomeReq()
        ProtocolService.sendRequest(SvcRequest().apply {
            reqParam = req
            serverName = "spfImdock"
            functionName = "getDailyImChatIncome"
        }, DailyImChatIncomeCallback(callBack))
    }

    /**
     * Fetches the flipped chats with an empty request. The result goes through
     * FlippedChatsCallback, whose callback type takes a non-null list.
     */
    fun getFlippedChats(callBack: ((List<FlippedChat>) -> Unit)? = null) {
        ProtocolService.sendRequest(SvcRequest().apply {
            reqParam = GetFlippedChatsReq()
            serverName = "findYouPrivilege"
            functionName = "getFlippedChats"
        }, FlippedChatsCallback(callBack))
    }

    /**
     * Looks up a single chat through the map endpoint by sending a one-element uid array.
     * targetUid is also passed to FlippedChatCallback, and the callback type allows a null chat.
     */
    fun getFlippedChat(targetUid: Long, callBack: ((FlippedChat?) -> Unit)? = null) {
        ProtocolService.sendRequest(SvcRequest().apply {
            serverName = "findYouPrivilege"
            reqParam = GetFlippedChatMapReq().apply {
                targetUids = longArrayOf(targetUid)
            }
            functionName = "getFlippedChatMap"
        }, FlippedChatCallback(callBack, targetUid))
    }

    /**
     * The explicit type argument tells sendRequest which response type to parse. On success the
     * response goes to onDataLoaded; on failure the code and message go to onDataNotAvailable. If
     * callBack is null, both outcomes are dropped.
     */
    fun openFlippedChat(targetUid: Long,
            callBack: IDataCallback<OpenFlippedChatResp>?) {
        val req = OpenFlippedChatReq().apply {
            this.targetUid = targetUid
        }
        ProtocolService.sendRequest<OpenFlippedChatResp>(
                SvcRequest().apply {
                    reqParam = req
                    serverName = "findYouPrivilege"
                    functionName = "openFlippedChat"
                }, { resp ->
            callBack?.onDataLoaded(resp)
        }) { code, msg ->
            callBack?.onDataNotAvailable(code, msg)
        }
    }

    /**
     * Deducts income for the video IM record given by recordId and senderUid; the reply goes to
     * DeduceVideoImIncomeCallback.
     */
    fun deduceVideoImIncome(recordId: Long, senderUid: Long,
            callBack: ((DeduceVideoImIncomeResp?) -> Unit)? = null) {
        val req = DeduceVideoImIncomeReq().apply {
            this.recordId = recordId
            this.senderUid = senderUid
        }
        ProtocolService.sendRequest(
                SvcRequest().apply {
                    reqParam = req
                    serverName = "spfImdock"
                    functionName = "deduceVideoImIncome"
                }, DeduceVideoImIncomeCallback(callBack))
    }

    fun sendInviteImMsg(inviteUid: Long, callBack: ((SendInviteImMsgResp?) -> Unit)? = null) {
        val req = SendInviteImMsgReq().apply {
            this.targetUid = inviteUid
            // inviteType is fixed at 0, so every invite sent through this method carries the same
            // type, whatever inviteUid is.
            this.inviteType = 0
        }

        ProtocolService.sendRequest(
                SvcRequest().apply {
                    reqParam = req
                    serverName = "spfImdock"
                    functionName = "sendInviteImMsg"
                }, SendInviteImMsgCallback(callBack))
    }

    /**
     * Only secondTargetId is set on the request. The callback type receives a MissionProgressMsg,
     * not the full response type.
     */
    fun getFlippedMissionProgressInfo(secondTargetId: Long,
            callBack: ((MissionProgressMsg?) -> Unit)? = null) {
        val req = GetFlippedMissionProgressInfoReq().apply {
            this.secondTargetId = secondTargetId
        }
        ProtocolService.sendRequest(
                SvcRequest().apply {
                    reqParam = req
                    serverName = "spfMission"
                    functionName = "getFlippedMissionProgressInfo"
                }, GetFlippedMissionProgressInfoCallback(callBack))
    }

    /**
     * Queries flipped-chat reminder info for targetUid. The callback's parameter type is non-null.
     */
    fun queryFlippedRemindInfo(targetUid: Long,
            callBack: ((QueryFlippedRemindInfoResp) -> Unit)? = null) {
        val req = QueryFlippedRemindInfoReq().apply {
            this.targetUid = targetUid
        }
        ProtocolService.sendRequest(
                SvcRequest().apply {
                    reqParam = req
                    serverName = "findYouPrivilege"
                    functionName = "queryFlippedRemindInfo"
                }, QueryFlippedRemindInfoCallback(callBack))
    }

    fun getFlippedChatConfig(targetUid: Long,
            callBack: ((GetFlippedChatConfigResp) -> Unit)? = null) {
        val req = GetFlippedChatConfigReq().apply {
            this.targetUid = targetUid
        }
        // A failure is only logged and callBack is not called, so a caller waiting on it gets no
        // signal that the request failed.
        ProtocolService.sendRequest<GetFlippedChatConfigResp>(
                SvcRequest().apply {
                    reqParam = req
                    serverName = "findYouPrivilege"
                    functionName = "getFlippedChatConfig"
                }, { resp ->
            callBack?.invoke(resp)
        }) { code, msg ->
            KLog.e(TAG, "getFlippedChatConfig code:$code, msg:$msg")
        }
    }

    /**
     * Fetches the intimacy hot list with an empty request to getUserIntimacyList on
     * velsanorNotice.
     */
    fun getUserIntimacyHotList(callBack: ((List<UserIntimacy>) -> Unit)? = null) {
        val req = VelsanorNotice.GetUserIntimacyListReq()
        ProtocolService.sendRequest(
                SvcRequest().apply {
                    reqParam = req
                    serverName = "velsanorNotice"
                    functionName = "getUserIntimacyList"
                }, GetUserIntimacyHotListCallback(callBack))
    }

    /**
     * Suspends until the intimacy map is available. The continuation is wrapped in a
     * ContinuationCallback, and the result is resumed through that wrapper.
     */
    suspend fun getUserIntimacyMap(targetUids: LongArray): Map<Long, VelsanorNotice.UserIntimacy> {
        return suspendCancellableCoroutine<Map<Long, VelsanorNotice.UserIntimacy>> {
            val callback = ContinuationCallback(it)
            // If the user is not logged in, no request is sent. The login URI is opened when the
            // URI service is present, and the coroutine resumes at once with an empty map, so an
            // empty result can also mean the user was not logged in.
            if (!AuthModel.isLogin()) {
                KLog.i(TAG, "getUserIntimacyMap but not login")
                val uriSvr = Axis.getService(IUriService::class.java)
                uriSvr?.handlerUri(VelsanorUriConstant.LOGIN.value)
                callback.continuation?.resume(mutableMapOf())
                return@suspendCancellableCoroutine
            }
            val req =
                    VelsanorNotice.GetUserIntimacyMapReq().apply { this.targetUids = targetUids }
            // UserIntimacyMapCallback receives the same ContinuationCallback, so the server reply
            // is what resumes the suspended caller.
            ProtocolService.sendRequest<VelsanorNotice.GetUserIntimacyMapResp>(
                    SvcRequest().apply {
                        reqParam = req
                        serverName = "velsanorNotice"
                        functionName = "getUserIntimacyMap"
                    }, UserIntimacyMapCallback(callback))
        }
    }

    /**
     * Queries queryMissYou for toUid. The non-null callback receives an Int that
     * QueryMissYouDayCallback produces from the reply.
     */
    fun getMissYouDay(toUid: Long, callback: ((Int) -> Unit)) {
        KLog.i(TAG, "queryMissYou start")
        val svcReq = SvcRequest().apply {
            serverName = "velsanorNotice"
            functionName = "queryMissYou"
            reqParam = QueryMissYouReq().apply {
                targetUid = toUid
            }
        }

        ProtocolService.sendRequest(svcReq, QueryMissYouDayCallback(callback))
    }

    /**
     * 分页拉取话题列表
     */
    fun queryCustomizeImTopicListV1(pageNum: Int, pageSize: Int,
            callback: (resp: QueryCustomizeImTopicListV1Resp) -> Unit) {
        // pageNum and pageSize go into the request unchanged, and no bounds are checked here.
        val svcReq =
                SvcRequest().apply {
                    serverName = "velsanorNotice"
                    functionName = "queryCustomizeImTopicListV1"
                    reqParam = QueryCustomizeImTopicListV1Req().apply {
                        this.pageNum = pageNum
                        this.pageSize = pageSize
                    }
                }
        // On success the whole response is logged and passed on. On failure the error is only
        // logged and callback is never called, so a caller cannot tell a failed page from one
        // still in flight.
        ProtocolService.sendRequest<QueryCustomizeImTopicListV1Resp>(svcReq, { resp: QueryCustomizeImTopicListV1Resp ->
            KLog.i(TAG, "queryCustomizeImTopicListV1 success, data = $resp")
            callback(resp)
        }, { code: Int, msg: String ->
            KLog.e(TAG, "queryCustomizeImTopicListV1 error: $code, msg: $msg")
        })
    }

    /**
     * 添加话题
     */
    fun addCustomizeImTopicV1(req: AddCustomizeImTopicV1Req,
            callback: (success: Boolean, errMsg: String) -> Unit) {
        // req is built by the caller and sent as it is, with no checks here.
        val svcReq =
                SvcRequest().apply {
                    serverName = "velsanorNotice"
                    functionName = "addCustomizeImTopicV1"
                    reqParam = req
                }
        // The callback reports the result and asks the template lists to refresh.
        ProtocolService.sendRequest(svcReq, AddCustomizeImTopicV1Callback(callback))
    }

    /**
     * 置顶话题
     */
    fun topCustomizeImTopicV1(id: Long, callBack: ((success: Boolean) -> Unit)? = null) {
        // Pins the topic with the given id. callBack may be null and receives only a success flag
        // from TopCustomizeImTopicV1Callback.
        val svcReq =
                SvcRequest().apply {
                    serverName = "velsanorNotice"
                    functionName = "topCustomizeImTopicV1"
                    reqParam = TopCustomizeImTopicV1Req().apply { this.id = id }
                }
        ProtocolService.sendRequest(svcReq, TopCustomizeImTopicV1Callback(callBack))
    }

    /**
     * 删除话题
     */
    fun delCustomizeImTopicV1(id: Long, callback: (success: Boolean) -> Unit) {
        // Deletes the topic with the given id; the outcome reaches callback through
        // DelCustomizeImTopicV1Callback.
        val svcReq =
                SvcRequest().apply {
                    serverName = "velsanorNotice"
                    functionName = "delCustomizeImTopicV1"
                    reqParam = DelCustomizeImTopicV1Req().apply { this.id = id }
                }
        ProtocolService.sendRequest(svcReq, DelCustomizeImTopicV1Callback(callback))
    }

    /**
     * 编辑话题
     */
    fun editCustomizeImTopic(req: EditCustomizeImTopicV1Req,
            callback: (success: Boolean, errMsg: String) -> Unit) {
        // The function name sent is editCustomizeImTopic, without the V1 suffix that the request
        // and response types carry.
        val svcReq =
                SvcRequest().apply {
                    serverName = "velsanorNotice"
                    functionName = "editCustomizeImTopic"
                    reqParam = req
                }
        // Both outcomes call callback: success passes true with the fixed text "success", and
        // failure passes false with the server's message. The failure code is only logged.
        ProtocolService.sendRequest<EditCustomizeImTopicV1Resp>(svcReq, { resp: EditCustomizeImTopicV1Resp ->
            KLog.i(TAG, "editCustomizeImTopic success, data = $resp")
            callback(true, "success")
        }, { code, msg ->
            KLog.e(TAG, "editCustomizeImTopic code = $code, msg = $msg")
            callback(false, msg)
        })
    }


    /**
     * Fetches the banners for one position from velsanorLivePlay; cb may be null.
     */
    fun getBannerList(bannerPosition: Int,
            cb: ((List<VelsanorLiveplay.Banner>) -> Unit)?) {
        val req = GetBannerListReq().apply { position = bannerPosition }
        ProtocolService.sendRequest(
                SvcRequest().apply {
                    functionName = "getBannerList"
                    serverName = "velsanorLivePlay"
                    reqParam = req
                }, GetBannerListCallback(cb))
    }

    /**
     * Asks for the login status of several uids in one call. The result is cast to Map<Long, Int>
     * before it reaches cb, and a null cb drops it.
     */
    fun queryUserLoginStatus(targetUids: LongArray, cb: ((Map<Long, Int>) -> Unit)?) {
        val req =
                QueryUserLoginStatusReq().apply { this.targetUids = targetUids }

        ProtocolService.sendRequest(
                SvcRequest().apply {
                    functionName = "queryUserLoginStatus"
                    serverName = "velsanorUser"
                    reqParam = req
                },
                QueryUserLoginStatusCallback { cb?.invoke(it as Map<Long, Int>) }
        )
    }

    /**
     * Pulls peer-to-peer chat history with toUid. timestamp and uuid are copied into the request
     * unchanged.
     */
    fun queryHistoryImReq(
            toUid: Long, timestamp: Long, uuid: String, callback: ((List<Msg>) -> Unit)?,
            onError: ((com.syroren.im.Error) -> Unit)?
    ) {
        val req =
                QueryHistoryImReq().apply {
                    this.toUid = toUid
                    this.timeStamp = timestamp
                    this.uuid = uuid
                }

        // The function called is listP2pChatHistoryForClient. The callback object receives
        // onError, a lambda that casts its result to List<Msg> before calling callback, and toUid.
        ProtocolService.sendRequest(
                SvcRequest().apply {
                    functionName = "listP2pChatHistoryForClient"
                    serverName = "spfImdock"
                    reqParam = req
                },
                QueryHistoryImReqCallback(onError, { callback?.invoke(it as List<Msg>) }, toUid)
        )
    }

    /**
     * Looks up the couples privilege for toUid and logs the request before sending it.
     */
    fun queryUserCouplesPrivilege(toUid: Long,
            cb: ((QueryUserCouplesPResp?) -> Unit)?) {
        // A toUid of 0 returns before any request is made, and cb is never invoked in that case.
        if (toUid == 0L) {
            KLog.i(TAG, "queryUserCouplesPrivilege uid = 0, ignored.")
            return
        }
        val req = QueryUserCouplesPReq().apply { this.toUid = toUid }
        ProtocolService.sendRequest(
                SvcRequest().apply {
                    functionName = "queryUserCouplesP"
                    serverName = "findYouPrivilege"
                    reqParam = req
                }.also {
                    KLog.i(
                            TAG,
                            "mFunctionName: ${it.functionName} mServerName: ${it.serverName} mReqParam: ${it.reqParam}"
                    )
                }, QueryUserCouplesPrivilegeCallback(cb))
    }

    /**
     * operateType is forwarded unchanged, and the request is logged the same way as in
     * getRecentVisitors.
     */
    fun queryIMGames(operateType:Int,cb: ((QueryGameplayAndActivityDetailResp?) -> Unit)?) {
        val req = QueryGameplayAndActivityDetailReq().apply {
            this.operateType = operateType
        }
        ProtocolService.sendRequest(
            SvcRequest().apply {
                functionName = "queryGameplayAndActivityDetails"
                serverName = "velsanorLivePlay"
                reqParam = req
            }.also {
                KLog.i(
                    TAG,
                    "mFunctionName: ${it.functionName} mServerName: ${it.serverName} mReqParam: ${it.reqParam}"
                )
            },
            QueryIMGamesCallback(cb))
    }

    /**
     * Fetches recommended users with an empty request; cb receives a list of UserInfo.
     */
    fun getImRecommendUserList(cb: ((List<VelsanorUser.UserInfo>) -> Unit)?) {
        ProtocolService.sendRequest(
                SvcRequest().apply {
                    functionName = "getImRecommendUserList"
                    serverName = "velsanorNotice"
                    reqParam = GetImRecommendUserListReq()
                }, GetImRecommendUserListCallback(cb))
    }


    /**
     * 获取亲吻信息
     */
    suspend fun getKissInfo(toUid: Long): ServiceResult<GetKissInfoV1Resp> {
        // Builds and logs the request, then calls the suspend sendRequest, which returns a
        // ServiceResult instead of taking callbacks.
        val req = GetKissInfoV1Req().apply { this.toUid = toUid }
        val svcReq =
                SvcRequest().apply {
                    functionName = "getKissInfoV1"
                    serverName = "findYouMission"
                    reqParam = req
                }
        KLog.i(TAG, "getKissInfo req = $req")
        // The three objects after svcReq are passed to sendRequest along with it. Because also
        // returns its receiver, the result is logged and then returned unchanged.
        return sendRequest(svcReq, GetKissInfoDefault, GetKissInfoCode, GetKissInfoMessage).also {
            KLog.i(TAG, "getKissInfo result = $it")
        }
    }

    /**
     * 女生赠送亲吻礼物
     */
    suspend fun kissFemaleSendPropV1(toUid: Long, propId: Long)
            : ServiceResult<KissFemaleSendPropV1Resp> {
        // Sends the prop given by propId to toUid.
        val req = KissFemaleSendPropV1Req().apply {
            this.toUid = toUid
            this.propId = propId
        }
        val protocolRequest =
                SvcRequest().apply {
                    reqParam = req
                    functionName = "kissFemaleSendPropV1"
                    serverName = "findYouMission"
                }
        // Each ServiceResult branch is logged: Success with the response's message, and Failure
        // with its error code and throwable. The result itself is returned untouched for the
        // caller to handle.
        return sendRequest(protocolRequest, KissFemaleSendPropV1Creator, KissFemaleSendPropV1Code, KissFemaleSendPropV1Message).also {
            when (it) {
                is ServiceResult.Success -> {
                    KLog.i(TAG, "kissFemaleSendProp success , result = ${it.value.message}")
                }
                is ServiceResult.Failure -> {
                    KLog.e(TAG, "kissFemaleSendProp error : ${it.errorCode} ,msg = ${it.throwable}")
                }
            }
        }
    }

    /**
     * Fetches the lottery gift groups with an empty request; cb allows a null list.
     */
    fun getKissLotteryGift(cb: ((List<KissLotteryGiftGroup>?) -> Unit)?) {
        val req = GetKissLotteryGiftReq()
        ProtocolService.sendRequest(
                SvcRequest().apply {
                    reqParam = req
                    functionName = "getKissLotteryGift"
                    serverName = "findYouMission"
                }, GetKissLotteryGiftCallback(cb))
    }

    /**
     * Fetches the lottery logs for toUid; cb allows a null response.
     */
    fun queryKissLotteryLogs(
        toUid: Long, cb: ((QueryKissLotteryLogsResp?) -> Unit)?) {
        val req = QueryKissLotteryLogsReq().apply {
            this.toUid = toUid
        }
        ProtocolService.sendRequest(
                SvcRequest().apply {
                    reqParam = req
                    functionName = "queryKissLotteryLogs"
                    serverName = "findYouMission"
                }, QueryKissLotteryLogsCallback(cb))
    }

    /**
     * Sends an empty rule request; cb receives the rule text as a nullable String.
     */
    fun queryKissGameRuleDesc(cb: ((String?) -> Unit)?) {
        val req = QueryGameRuleDescReq()
        ProtocolService.sendRequest(
                SvcRequest().apply {
                    reqParam = req
                    functionName = "queryKissGameRuleDesc"
                    serverName = "findYouMission"
                }, QueryKissGameRuleDescCallback(cb))
    }

    /**
     * Sends a miss-you click to toUid; cb receives a success flag and a message string.
     */
    fun missYouClick(toUid: Long, cb: ((Boolean, String) -> Unit)?) {
        val req = MissYouReq().apply {
            this.toUid = toUid
        }
        ProtocolService.sendRequest(
                SvcRequest().apply {
                    reqParam = req
                    functionName = "missYouClick"
                    serverName = "velsanorNotice"
                }, MissYouClickCallback(cb))
    }

    /**
     * Sends the freeze flag. Neither a callback nor a return value reports the outcome to the
     * caller.
     */
    fun freezeImUserRequest(isFreeze: Boolean) {
        // A uid of 0 or below stops the call here with an error log, and no request is sent.
        if (AuthModel.getUid() <= 0) {
            KLog.e(TAG, "freezeImUserRequest AuthModel.getUid() <= 0 return")
            return
        }
        val svcReq =
                SvcRequest().apply {
                    serverName = "spfImdock"
                    functionName = "freezeStrikeUpUser"
                    reqParam = freezeImUserReq().apply {
                        this.isFreeze = isFreeze
                    }
                }
        ProtocolService.sendRequest(svcReq, FreezeImUserCallback())
    }

    /**
     * Returns the reply directly when it succeeds. A failure resumes with a freshly built
     * QueryMaleQuickReplyDataResp instead of throwing.
     */
    suspend fun queryMaleQuickReplyData(uid: Long): QueryMaleQuickReplyDataResp {
        // Unlike the suspendCancellableCoroutine used in getUserIntimacyMap, suspendCoroutine does
        // not respond to the caller's cancellation. The coroutine stays suspended until one of the
        // two lambdas resumes it.
        return suspendCoroutine { continuation ->
            val req = QueryMaleQuickReplyDataReq().apply {
                this.uid = uid
            }
            ProtocolService.sendRequest<QueryMaleQuickReplyDataResp>(
                    SvcRequest().apply {
                        reqParam = req
                        serverName = "velsanorRevenue"
                        functionName = "queryMaleQuickReplyData"
                    },
                    {
                        continuation.resume(it)
                    }, { code, msg ->
                KLog.e(TAG, "queryMaleQuickReplyData code = $code, msg = $msg")
                // Because a failure resumes with a default response, callers cannot tell an error
                // from an empty result, except by the log.
                continuation.resume(QueryMaleQuickReplyDataResp())
            })
        }
    }

    /**
     * Reports a quick-reply gift count with an empty request. The caller gets no result back.
     */
    fun maleQuickReplyGivegiftCount() {
        val req = MaleQuickReplyGivegiftCountReq()
        ProtocolService.sendRequest(
                SvcRequest().apply {
                    reqParam = req
                    serverName = "velsanorRevenue"
                    functionName = "maleQuickReplyGivegiftCount"
                }, MaleQuickReplyGivegiftCountCallback())
    }

    /**
     * Sends saveLiker to findYouRelation rather than the spfImdock heartbeat that sendHeartBeat
     * uses. The callback receives a flag, a string and an Int through SendHeartBeatRemoteCallback.
     */
    fun sendHeartBeatRemote(target: Long, callback: (Boolean, String, Int) -> Unit) {
        KLog.i(TAG, "start sendHeartBeatRemote")
        ProtocolService.sendRequest(
                SvcRequest().apply {
                    serverName = "findYouRelation"
                    functionName = "saveLiker"
                    reqParam = SaveLikerReq().apply {
                        targetUid = target
                    }
                }, SendHeartBeatRemoteCallback(callback))
    }

    /**
     * 心跳
     */
    fun sendHeartBeat(targetUid: Long, callback: (Boolean) -> Unit) {
        // Starts the request in a GlobalScope coroutine on Dispatchers.Default, so it is not tied
        // to any screen's lifecycle and the method returns without waiting. callback receives true
        // on success and false on failure.
        GlobalScope.launch(Dispatchers.Default) {
            ProtocolService.sendRequest<SendHeartBeatResp>(
                    SvcRequest().apply {
                        functionName = "sendHeartBeat"
                        serverName = "spfImdock"
                        reqParam = SendHeartBeatReq().apply { this.targetUid = targetUid }
                    },
                    { resp ->
                        KLog.i(TAG, "sendHeartBeat success")
                        callback(true)
                    },
                    { code, msg ->
                        KLog.e(TAG, "sendHeartBeat failed : $code, msg=$msg")
                        callback(false)
                    }
            )
        }
    }

    /**
     * Invites targetId as a guard; the outcome comes back through InviteGuardCallback as a flag
     * and a message.
     */
    fun inviteGuard(targetId: Long, callback: (Boolean, String) -> Unit) {
        KLog.i(TAG, "inviteGuard start $targetId")
        ProtocolService.sendRequest(
                SvcRequest().apply {
                    serverName = "findYouRelation"
                    functionName = "inviteGuard"
                    reqParam = Guard.InviteGuardReq().apply { this.targetUid = targetId }
                }, InviteGuardCallback(callback))
    }

    /**
     * The callback receives a flag, the guard-relation response, which may be null, and a message.
     */
    fun queryGuardRelation(targetId: Long,
            callback: (Boolean, Guard.QueryGuardRelationResp?, String) -> Unit) {
        KLog.i(TAG, "queryGuardRelation start $targetId")
        ProtocolService.sendRequest(
                SvcRequest().apply {
                    serverName = "findYouRelation"
                    functionName = "queryGuardRelation"
                    reqParam = Guard.QueryGuardRelationReq().apply { this.targetUid = targetId }
                }, QueryGuardRelationCallback(callback))
    }

    /**
     * guardRank.value becomes rankType, and page and size pass through unchanged.
     */
    fun queryGuardRankList(guardRank: IIMChatService.GuardRank,
            page: Int,
            size: Int,
            callback: (Boolean, ArrayList<Guard.GuardRankItem>, String) -> Unit) {
        KLog.i(TAG, "queryGuardRankList start")
        // On success the response's guards array is copied into a new ArrayList and the text is
        // "suc". On failure the callback gets false, an empty list and the server's text, and
        // errCode is dropped.
        ProtocolService.sendRequest<Guard.QueryGuardRankListResp>(
                SvcRequest().apply {
                    serverName = "findYouRelation"
                    functionName = "queryGuardRankList"
                    reqParam = Guard.QueryGuardRankListReq().apply {
                        rankType = guardRank.value
                        this.page = page
                        this.size = size
                    }
                },
                { resp: Guard.QueryGuardRankListResp -> callback(true, resp.guards.toCollection(ArrayList()), "suc") },
                { errCode: Int, str: String ->
                    KLog.i(TAG, "queryGuardRankList fail")
                    callback(false, arrayListOf(), str)
                }
        )
    }

    /**
     * Uses the same success and failure shape as queryGuardRankList, with an empty request and
     * "suc" as the success text.
     */
    fun queryRecommendCall(
            callback: (Boolean, ArrayList<VelsanorLiveplay.RecommendCallItem>, String) -> Unit) {
        KLog.i(TAG, "queryRecommendCall start")
        ProtocolService.sendRequest<VelsanorLiveplay.QueryRecommendCallResp>(
                SvcRequest().apply {
                    serverName = "velsanorLivePlay"
                    functionName = "queryRecommendCall"
                    reqParam = VelsanorLiveplay.QueryRecommendCallReq()
                },
                { resp -> callback(true, resp.items.toCollection(ArrayList()), "suc") },
                { errCode: Int, str: String ->
                    KLog.i(TAG, "queryRecommendCall fail")
                    callback(false, arrayListOf(), str)
                }
        )
    }

    /**
     * Calls the suspend sendRequest and logs either outcome, then returns res.getOrNull(), so
     * callers get a nullable response instead of the ServiceResult.
     */
    suspend fun checkMaskedUserInfo(): CheckMaskedUserInfoResp? {
        val res = sendRequest<CheckMaskedUserInfoResp>(
                SvcRequest().apply {
                    functionName = "checkMaskedUserInfo"
                    serverName = "velsanorLivePlay"
                    reqParam = CheckMaskedUserInfoResp()
                }, CheckMaskedUserInfoFactory, CheckMaskedUserInfoCodeGetter, CheckMaskedUserInfoMessageGetter
        )

        when (res) {
            is ServiceResult.Success -> KLog.i(
                    TAG,
                    "checkMaskedUserInfo result = ${res.value}."
            )
            is ServiceResult.Failure -> KLog.i(
                    TAG,
                    "checkMaskedUserInfo failed = ${res.errorMessage} code = ${res.errorCode}."
            )
        }

        return res.getOrNull()
    }

    /**
     * Fetches one page of call records. page and size pass through unchanged, and the list and
     * error handling match queryRecommendCall.
     */
    fun queryCallRecord(page: Int, size: Int,
            callback: (Boolean, ArrayList<VelsanorLiveplay.CallRecordItem>, String) -> Unit) {
        KLog.i(TAG, "queryCallRecord start")
        ProtocolService.sendRequest<QueryCallRecordResp>(
                SvcRequest().apply {
                    serverName = "velsanorLivePlay"
                    functionName = "queryCallRecord"
                    reqParam = QueryCallRecordReq().apply {
                        this.page = page
                        this.size = size
                    }
                },
                { resp -> callback(true, resp.items.toCollection(ArrayList()), "suc") },
                { errCode: Int, str: String ->
                    KLog.i(TAG, "queryCallRecord fail")
                    callback(false, arrayListOf(), str)
                }
        )
    }

    /**
     * callback receives only a Boolean, produced by QueryHighPotentialEntranceCallback.
     */
    fun queryHighPotentialEntrance(callback: (Boolean) -> Unit) {
        KLog.i(TAG, "queryHighPotentialEntrance start")
        ProtocolService.sendRequest(
                SvcRequest().apply {
                    serverName = "velsanorNotice"
                    functionName = "queryHighPotentialEntrance"
                    reqParam = QueryHighPotentialEntranceReq()
                }, QueryHighPotentialEntranceCallback(callback))
    }

    /**
     * callback receives a flag and a list of HighPotentialItem, produced by
     * QueryHighPotentialListCallback.
     */
    fun queryHighPotentialList(callback: (Boolean, List<HighPotentialItem>) -> Unit) {
        KLog.i(TAG, "queryHighPotentialList start")
        ProtocolService.sendRequest(
                SvcRequest().apply {
                    serverName = "velsanorNotice"
                    functionName = "queryHighPotentialList"
                    reqParam = QueryHighPotentialEntranceReq()
                }, QueryHighPotentialListCallback(callback))
    }
}
