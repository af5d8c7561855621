/*
 * Receives chat messages from the IM service, turns those addressed to the current user into Msg
 * objects and hands them to a MsgCallback; it also starts outgoing sends and turns send errors
 * into user feedback. Incoming traffic arrives through a listener registered in init, is converted
 * by MsgConvert and reaches the callback through onReceivingMessage. Outgoing messages go through
 * sendMsg, which runs a SendMsgTask; processError maps each failure code to a toast, a dialog, a
 * charge flow or synthetic system messages delivered through the same callback. The storage and
 * query members of IMDataSource return empty values here, so local data comes from other sources.
 */
package com.dorvarex.velsanor.im.data.remote

import android.app.Activity
import android.text.TextUtils
import androidx.paging.PagingData
import androidx.paging.PagingSource
import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.commonresource.dialog.CommonDialog
import com.dorvarex.velsanor.commonresource.util.ResourceValues
import com.dorvarex.velsanor.faceidentify.api.IFaceIdentifyService
import com.dorvarex.velsanor.feedback.FeedbackPack
import com.dorvarex.velsanor.feedback.IFeedbackLogService
import com.dorvarex.velsanor.framework.util.BasicConfig
import com.dorvarex.velsanor.framework.util.ContextHolder
import com.dorvarex.velsanor.framework.util.JsonUtils
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.framework.util.ViewUtils
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.hiido.api.IReportCode
import com.dorvarex.velsanor.hiido.api.ReportCodeURI
import com.dorvarex.velsanor.im.IIMChatService
import com.dorvarex.velsanor.im.R
import com.dorvarex.velsanor.im.data.ChatRepository
import com.dorvarex.velsanor.im.data.IMDataRepository
import com.dorvarex.velsanor.im.data.IMDataSource
import com.dorvarex.velsanor.im.data.db.relation.MsgWithUser
import com.dorvarex.velsanor.im.data.db.relation.SessionWithUsers
import com.dorvarex.velsanor.im.data.entity.HummerCensorReason
import com.dorvarex.velsanor.im.data.entity.InvisibleRecord
import com.dorvarex.velsanor.im.data.entity.Msg
import com.dorvarex.velsanor.im.data.entity.MsgStatus
import com.dorvarex.velsanor.im.data.entity.MsgType
import com.dorvarex.velsanor.im.data.entity.OnlineNotice
import com.dorvarex.velsanor.im.data.entity.Session
import com.dorvarex.velsanor.im.data.entity.SystemMsgInfo
import com.dorvarex.velsanor.im.data.entity.TextInfo
import com.dorvarex.velsanor.im.data.entity.User
import com.dorvarex.velsanor.im.data.event.HideKeyBoardEvent
import com.dorvarex.velsanor.im.data.event.ShowGiftBarEvent
import com.dorvarex.velsanor.im.ui.chat.ChatActivity
import com.dorvarex.velsanor.im.ui.dialog.ChatFemaleVipTipsDialog
import com.dorvarex.velsanor.im.ui.dialog.ChatMaleVipTipsDialog
import com.dorvarex.velsanor.im.ui.dialog.MsgFailRecommendUserDialog
import com.dorvarex.velsanor.im.ui.unresponsechecktimer.UserResponseCheckTimer
import com.dorvarex.velsanor.im.util.span.FlippedChatTips
import com.dorvarex.velsanor.profile.api.IUserService
import com.dorvarex.velsanor.revenue.api.charge.IPayDiffService
import com.dorvarex.velsanor.revenue.api.charge.IPaySource
import com.dorvarex.velsanor.revenue.api.charge.IPayUIService
import com.dorvarex.velsanor.schemalaunch.VelsanorUriConstant
import com.syroren.im.Error
import com.syroren.im.HMR
import com.syroren.im.channel.model.ChannelId
import com.syroren.im.model.chat.Message
import com.syroren.im.service.ChatService
import com.yy.mobile.framework.revenuesdk.baseapi.PayCallBackBean
import com.yy.mobile.framework.revenuesdk.baseapi.PurchaseStatus
import com.yy.mobile.framework.revenuesdk.payapi.IPayCallback
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import tv.athena.annotation.MessageBinding
import tv.athena.auth.api.AuthModelHolder
import tv.athena.auth.api.event.LogoutEvent
import tv.athena.core.axis.Axis
import tv.athena.core.sly.SlyBridge
import tv.athena.core.sly.SlyBus
import tv.athena.klog.api.KLog
import tv.athena.revenue.api.pay.IMiddlePayService

class IMRemoteDataSource(msgCallback: MsgCallback) : IMDataSource {
    val TAG = "IMRemoteDataSource"
    /**
     * Mutable, so the callback can be swapped after construction. Received messages, expanded
     * chat-record lines and the system messages built in processError all go to whichever callback
     * is current at that moment.
     */
    var msgCallback = msgCallback
    /**
     * Kept so showSendImagePermissionDialog can skip building a second male VIP dialog while one
     * is still showing; it is replaced each time a new dialog is created.
     */
    private var vipTipsDialog: ChatMaleVipTipsDialog? = null

    init {
        // Registering on SlyBus is what lets onLogoutEvent, marked @MessageBinding, receive
        // LogoutEvent posts.
        SlyBus.register(this)
        KLog.i(TAG, "IMRemoteDataSource init")
        HMR.getService(ChatService::class.java).addMessageListener(
            null
            , object : ChatService.MessageListener {
                override fun afterReceivingMessage(message: Message) {
                    KLog.i(TAG, "afterReceivingMessage $message sender${message.sender} recieve${message.receiver}")
                    // A message with no receiver cannot be matched against the current uid, so it
                    // is logged and dropped before the id is read.
                    if (message.receiver == null) {
                        KLog.i(TAG, "message.receiver must not be null")
                        return
                    }
                    // A channel-addressed message has its receiver rewritten to the current user,
                    // so the uid check below passes and it is handled like a direct message. This
                    // changes the Message object itself, not a copy.
                    if (message.receiver is ChannelId) {
                        message.receiver = com.syroren.im.model.id.User(AuthModelHolder.getCurrentUid())
                    }
                    // Only messages whose receiver id equals the current uid are converted. The
                    // conversion may yield null, and then nothing reaches the callback.
                    if (message.receiver.id == AuthModelHolder.getCurrentUid()) {
                        MsgConvert.convertMessageToMsg(
                            message
                            , false
                        )?.let {
                            onReceivingMessage(it)
                        }
                    }
                }

                override fun afterSendingMessage(message: Message) {
                }

                override fun beforeReceivingMessage(message: Message) {
                }

                override fun beforeSendingMessage(message: Message) {
                }

            }
        )
    }

    interface MsgCallback {
        fun onNewMsg(msg: Msg)
    }

    private fun onReceivingMessage(msg: Msg) {
        // Chat records are only expanded in one app flavour
        if("tcduiai" == "honeylove"){
            if(msg.msgType == MsgType.CHAT_RECORD){
                onReceivingChatRecordMMA(msg)
                return
            }
        }
        // Any message not diverted to chat-record expansion above is passed straight to the
        // callback.
        msgCallback.onNewMsg(msg)
    }

    /**
     * Splits a chat-record message into separate text messages and delivers each through the
     * callback. The work runs in GlobalScope on Dispatchers.IO, so it is not tied to any screen
     * and the callback is invoked on an IO thread.
     */
    private fun onReceivingChatRecordMMA(msg: Msg) {
        GlobalScope.launch(Dispatchers.IO) {
            val session = IMDataRepository.getSessionByUid(msg.senderUid)
            // If this session already counts messages sent by us, the record is not expanded and
            // nothing is delivered for it.
            if (session != null && session.sendMsgNum > 0) {
                KLog.i(TAG, "自己发送过消息，收到消息记录就不是代打招呼消息无需展开")
                return@launch
            }
            // Each emitted line takes a timestamp one lower than the one before. With lastTime
            // 1000 and five lines, index 2 gets 999, index 1 gets 998 and index 0 gets 997, so
            // earlier lines sort earlier and all of them sort before the record's last message
            // time.
            var lastTime = msg.chatRecordLastMsgTime
            val chatRecordInfo = msg.chatRecordInfo
            if (chatRecordInfo?.chatRecord.isNullOrEmpty()) return@launch
            val list = chatRecordInfo?.chatRecord?.split("\n") ?: return@launch
            val maxSize = list.size
            // Fewer than three lines means nothing is expanded, since the loop below would have no
            // index to start from.
            if (maxSize < 3) return@launch
            // The loop starts at size minus three and counts down to 0, so the last two lines are
            // never expanded. With five lines, indices 2, 1 and 0 are processed and indices 3 and
            // 4 are skipped.
            for (i in (maxSize - 3) downTo 0) {
                val singleRecord = list[i]
                // Only a line that splits into exactly two fields is used. A line without a colon,
                // or with a colon inside the text, gives a different count and is skipped without
                // using up a timestamp.
                val user = singleRecord.split(":")
                val msgRecieveUid = msg.recieveUid
                val msgSenderUid = msg.senderUid
                val sessionUid = msg.sessionUid
                if (user.size == 2) {
                    // A speaker field equal to this literal marks the line as written by the
                    // record's receiver, so senderUid becomes the receiver. Any other speaker is
                    // attributed to the record's sender. Both kinds of message keep the record's
                    // sessionUid.
                    if (user[0] == "我") {
                        val textMsg = Msg(msgSenderUid)
                        textMsg.textInfo = TextInfo(user[1])
                        textMsg.sessionUid = sessionUid
                        textMsg.senderUid = msgRecieveUid
                        lastTime -= 1
                        textMsg.insertTime = lastTime
                        msgCallback.onNewMsg(textMsg)
                    } else {
                        val textMsg = Msg(msgRecieveUid)
                        textMsg.textInfo = TextInfo(user[1])
                        textMsg.sessionUid = sessionUid
                        textMsg.senderUid = msgSenderUid
                        lastTime -= 1
                        textMsg.insertTime = lastTime
                        msgCallback.onNewMsg(textMsg)
                    }
                }
            }
        }
    }

    @MessageBinding
    fun onLogoutEvent(event: LogoutEvent) {
        // Logout is only logged; no listener or state is cleared here.
        KLog.i(TAG, "onLogoutEvent = $event")
    }

    /**
     * Always returns an empty array; none of the filter arguments are read.
     */
    override fun getMsgsByStatus(senderUid: Long, sessionUid: Long, status: MsgStatus, senderLastMsgTimeStamp: Long, msgTypes: List<String>): Array<Msg> {
        return arrayOf()
    }

    override fun updateMsgList(msgs: Array<Msg>) {
    }

    override suspend fun getValidAndUnReceivedGiftMsgs(uid: Long): List<Msg> {
        return listOf()
    }

    override suspend fun getUnReceivedIncomeMsgs(uid: Long): List<Msg>? {
        return listOf()
    }

    override fun getMsgByUuid(msgId: String): Msg? {
        return null
    }

    override fun getSessionMsgs(uid: Long): List<Msg> {
        return listOf()
    }

    override fun getSessions(uids: List<Long>): List<Session> {
        return listOf()
    }

    override fun getSessionByUid(uid: Long): Session? {
        return null
    }

    override fun getSessionFlowByUid(uid: Long): Flow<SessionWithUsers>? {
        return null
    }

    /**
     * Turns the callback-based user lookup into a suspend call. GetUserCallback holds the
     * continuation and resumes it with the lookup result.
     */
    override suspend fun getUser(uid: Long, type: IUserService.DataType): User? = suspendCoroutine { continuation ->
        Axis.getService(IUserService::class.java)?.getUserInfo(uid, GetUserCallback(continuation), type, 2)
    }

    override fun getTextRecordMsgs(uid: Long) = listOf<Msg>()

    /**
     * Returns 0 instead of null, so callers see a count of zero sent messages.
     */
    override suspend fun getSessionSendMsgCount(sessionUid: Long): Int? {
        return 0
    }

    override fun getSessionSendMsgCountFlow(sessionUid: Long): Flow<Int>? {
        return null
    }

    override fun getSessionRecieveMsgCount(uid: Long): Int {
        return 0
    }

    override fun getSessionRecieveMsgCountFlow(uid: Long, msgTypes: List<String>): Flow<Int>? {
        return null
    }

    override suspend fun getSessionHistoryMsgs(uid: Long, msgTypes: List<String>, limitNum: Int): List<Msg> {
        return listOf()
    }

    override fun getUnreadSessionList(): List<Session> {
        return arrayListOf()
    }

    override fun getSessionListByRecieveReply(hasRecieveReply: Boolean): List<Session> {
        return arrayListOf()
    }

    override fun getSessionListByHasReply(hasReply: Boolean, lastUpdateTime: Long): List<SessionWithUsers> {
        return arrayListOf()
    }

    override fun getTimeoutSessions(minute: Int): List<Session> {
        return arrayListOf()
    }

    override fun getSessionPagerList(unReadOnly: Boolean): PagingSource<Int, SessionWithUsers> {
        return null!!
    }

    override fun getSessionPagerListByRecieveReply(hasRecieveReply: Boolean, unReadOnly: Boolean): PagingSource<Int, SessionWithUsers> {
        return null!!
    }

    override fun getOnlineNoticeList(): List<OnlineNotice> {
        return listOf()
    }

    override fun getAvailableLastMsg(uid: Long, msgTypes: List<String>): List<Msg> {
        return listOf()
    }


    override fun getIntimateSessionPagerList(): PagingSource<Int, SessionWithUsers> {
        return null!!
    }

    override fun getIntimateSessionPagerListOrderByIntimate(): PagingSource<Int, SessionWithUsers> {
        return null!!
    }

    override fun getIntimateSessionUnreadCountData(): Flow<Int?>? {
        return null
    }

    override fun getUnreadUserSessionList(): List<Session> {
        return arrayListOf()
    }

    override fun getUnreadSessionListWithUsers(lastUpdateTime: Long, limitNum: Int): List<SessionWithUsers> {
        return arrayListOf()
    }

    override fun getInvisibleRelations(relativeUids: List<Long>): List<InvisibleRecord> {
        return listOf()
    }

    override fun getInvisible2MeUids(): List<InvisibleRecord> {
        return listOf()
    }

    override fun getMyInvisibleUids(): List<InvisibleRecord> {
        return listOf()
    }

    override fun getMsgsPagerByUid(uid: Long): Flow<PagingData<MsgWithUser>>? {
        return null
    }

    override fun getUnreadNoticeCount(): Flow<Int>? {
        return null
    }

    override fun getInvisibleRelation(relativeUid: Long): InvisibleRecord? {
        return null
    }

    override fun getSessionUnreadCountData(): Flow<Int?>? {
        return null
    }

    override fun getSessionAllMsgCount(sessionUid: Long): Int {
        return 0
    }

    override fun insertUser(vararg user: User): List<Long> {
        return emptyList()
    }

    override fun insertMsgs(msgs: List<Msg>): List<Long> {
        return emptyList()
    }

    override fun insertSession(vararg session: Session) {
    }

    override fun deleteMsg(vararg msgs: Msg) {
    }

    override fun updateSession(vararg sessions: Session) {
    }

    override fun deleteSession(vararg session: Session) {
    }

    override fun insertInvisibleRecord(vararg invisibleRecords: InvisibleRecord) {
    }

    override fun insertInvisibleRecords(vararg invisibleRecords: InvisibleRecord) {
    }

    override fun insertOnlineNotice(vararg onlineNotice: OnlineNotice) {
    }

    override fun updateOnlineNotice(vararg onlineNotice: OnlineNotice) {
    }

    override fun getIntimateSessionList(): List<SessionWithUsers> {
        return arrayListOf()
    }

    override fun getIntimateSessionListCount(): Int {
        return 0
    }

    override fun fetchSessionWithUsers(): List<SessionWithUsers> {
        return listOf()
    }

    private fun reportIMSendSuccess(cost: Long) {
        // Reports a send as successful with result code "1000" and the given cost.
        Axis.getService(IReportCode::class.java)?.reportReturnCode(ReportCodeURI.IM_SEND, "1000", cost)
    }

    private fun reportIMSendFailed(code: String) {
        // A failed send is reported with its code only, and no cost.
        Axis.getService(IReportCode::class.java)?.reportReturnCode(ReportCodeURI.IM_SEND, code)
    }

    /**
     * Returns the message id once SendMsgTask first waits (an upload) or has sent: its conversion
     * gives msg the IM message's uuid before the caller stores msg. SendMsgTask reports through the
     * callbacks.
     */
    override fun sendMsg(msg: Msg, session: Session?, sucessCallback: ((Msg) -> Unit)?, failCallback: ((Error) -> Unit)?): Long {

        KLog.i(TAG, "round:${session?.round} sendMsg:$msg")
        // UNDISPATCHED runs SendMsgTask on the calling thread up to its first suspension before
        // the coroutine moves to Dispatchers.IO. That ordering is what lets the return below read
        // a msgId that the task has already set.
        GlobalScope.launch(Dispatchers.IO, CoroutineStart.UNDISPATCHED) {
            SendMsgTask(this@IMRemoteDataSource, msg, session, failCallback, sucessCallback).execute(this)
        }
        return msg.msgId
    }

    /**
     * Every call first adds a feedback pack with the error code (0 when err is null) and its
     * description. Then exactly one branch runs, chosen by err.code; a null err falls through to
     * else. The closing log runs after every branch except the early return in the 300010 branch.
     */
    suspend fun processError(err: Error?, message: Message) {
        Axis.getService(IFeedbackLogService::class.java)?.addExtendFeedbackPack(FeedbackPack(FeedbackPack.sendMsg, err?.code ?: 0, err?.desc ?: ""))
        when {
            // All six codes show the same connection-error toast. 1005 also asks the chat service
            // to refresh its token before that toast.
            err?.code == 1004 || err?.code == 1005 || err?.code == 1006 || err?.code == 1002 || err?.code == 1010 || err?.code == 1007 -> {
                if (err.code == 1005) {
                    Axis.getService(IIMChatService::class.java)?.refreshToken()
                }
                ToastUtil.showToast(ResourceValues.getString(R.string.im_str_im_connect_error))
            }
            err?.code == 3003 -> {
                ToastUtil.showToast(ResourceValues.getString(R.string.str_server_error))
            }

            // The censor reason comes as JSON in extraInfo. Its toast gives the text, and
            // toastSetting may hold the button text and jump URL.
            err?.code == 3007 -> {
                KLog.i(TAG, "processError extraInfo ${err.extraInfo}")
                var toast = ""
                val hummerCensorReason = err.extraInfo?.get("HummerCensorReason") ?: ""
                var jsonObject: JSONObject? = null
                var btnText = ""
                var btnJump = ""
                if (hummerCensorReason.isNotEmpty()) {
                    val reason = JsonUtils.fromJson(hummerCensorReason, HummerCensorReason::class.java)
                    KLog.i(TAG, "HummerCensorReason $reason")
                    toast = reason.toast ?: ""
                    val toastSetting = reason.toastSetting
                    jsonObject = if (toastSetting != null) {
                        // Malformed toastSetting JSON becomes null through runCatching, which
                        // leaves both button fields empty instead of throwing.
                        runCatching {
                            JSONObject(toastSetting)
                        }.getOrNull()
                    } else null
                    btnText = jsonObject?.optString("btnText") ?: ""
                    btnJump = jsonObject?.optString("btnUrl") ?: ""
                }
                // With no server text, the dialog falls back to the generic server error text and
                // a contact-service button.
                if (toast.isEmpty()) {
                    toast = ResourceValues.getString(R.string.str_server_error)
                    btnText = ResourceValues.getString(R.string.str_contact_service)
                    btnJump = VelsanorUriConstant.KEFU.value
                }
                // The server button is kept when either its text or its jump is non-empty. Only
                // when both are empty is a button chosen from the toast text: text containing the
                // balance-not-enough string gets a recharge button jumping to the IM URI, and any
                // other text gets contact service.
                if (!(btnText.isEmpty() && btnJump.isEmpty())) {
                    sayHelloError(toast, btnText, btnJump)
                } else {
                    if (toast.contains(ResourceValues.getString(R.string.str_balance_not_enough))) {
                        btnText = ResourceValues.getString(R.string.str_recharge_right_now)
                        btnJump = VelsanorUriConstant.IM.value
                    } else {
                        btnText = ResourceValues.getString(R.string.str_contact_service)
                        btnJump = VelsanorUriConstant.KEFU.value
                    }
                    sayHelloError(toast, btnText, btnJump)
                }
            }
            err?.code == 10001 -> {
                // Builds a system message addressed by the receiver's id and delivers it through
                // the callback on the IO dispatcher.
                withContext(Dispatchers.IO) {
                    val systemMsg = Msg(message.receiver.id)
                    val systemTxt = "[" + ResourceValues.getString(R.string.str_no_friend_revert) + "]"
                    systemMsg.systemMsgInfo = SystemMsgInfo(systemTxt)
                    msgCallback.onNewMsg(systemMsg)
                }
            }
            err?.code == 30001 || err?.code == 10009 || err?.code == 10003 -> {
                // Delivers two system messages in order. The first says the user is silenced for
                // 30001 and frozen for 10009 or 10003; the second is the same for all three codes.
                withContext(Dispatchers.IO) {
                    val systemMsg = Msg(message.receiver.id)
                    val systemTxt = when {
                        err.code == 30001 -> {
                            ResourceValues.getString(R.string.str_silence_msg_fail)
                        }
                        else -> {
                            ResourceValues.getString(R.string.str_company_freeze)
                        }
                    }
                    systemMsg.systemMsgInfo = SystemMsgInfo(systemTxt)
                    msgCallback.onNewMsg(systemMsg)

                    val chargeMsg = Msg(message.receiver.id)
                    val chargeTxt = ResourceValues.getString(R.string.str_silence_send_0)
                    chargeMsg.systemMsgInfo = SystemMsgInfo(chargeTxt)
                    msgCallback.onNewMsg(chargeMsg)
                }
                // Posted after withContext returns, so the gift bar event goes out on the caller's
                // context rather than on IO.
                SlyBridge.post(ShowGiftBarEvent("1"))
            }
            err?.code == 30002 -> {
                ToastUtil.showToast(ResourceValues.getString(R.string.str_please_input_msg_content))
            }

            err?.code == 30003 -> {
                val systemMsg = Msg(message.receiver.id)
                // The recharge tip is added to the chat only when desc is non-empty. The stat
                // event, the charge dialog for the receiver and the keyboard hide run in every
                // case.
                if (!err.desc.isNullOrEmpty()) {
                    val text = FlippedChatTips.buildRechargeTip(err.desc!!)
                    systemMsg.systemMsgInfo = SystemMsgInfo("", text)
                    msgCallback.onNewMsg(systemMsg)
                }
                Axis.getService(IHiido::class.java)?.sendEvent("52001", "0001", "6")
                Axis.getService(IPayUIService::class.java)?.showChargeDialog(BasicConfig.topActivity, null, null, null, message.receiver.id, IPaySource.IMSENDFAIL)
                SlyBus.post(HideKeyBoardEvent())
            }

            //人脸检测
            err?.code == 30004 -> {
                //人脸检测
                BasicConfig.topActivity?.let {
                    // The dialog source comes from the top activity's class name. Any unknown name
                    // falls back to HOME, the same as MainActivity. Nothing is shown when there is
                    // no top activity.
                    val from = when (BasicConfig.topActivityName) {
                        ChatActivity::class.java.name -> IFaceIdentifyService.DialogFrom.IM
                        "com.dorvarex.velsanor.profile.ProfileActivity" -> IFaceIdentifyService.DialogFrom.PROFILE
                        "com.dorvarex.velsanor.home.MainActivity" -> IFaceIdentifyService.DialogFrom.HOME
                        else -> IFaceIdentifyService.DialogFrom.HOME
                    }
                    Axis.getService(IFaceIdentifyService::class.java)?.showFaceIdentifyTipsDialog(it, from)
                    SlyBus.post(HideKeyBoardEvent())

                }
            }
            err?.code == 30006 -> {
                // The server description is shown as-is; 30008 and 2001 below do the same.
                ToastUtil.showToast(err.desc)
            }
            err?.code == 30008 -> {
                ToastUtil.showToast(err.desc)
            }

            err?.code == 30009 -> {
                // Shows the recommend-user dialog on the current top activity without reading err
                // at all.
                MsgFailRecommendUserDialog().show(BasicConfig.topActivity)
            }

            err?.code == 2001 -> {
                ToastUtil.showToast(err.desc)
            }

            err?.code == 2006 -> {
                // The server description is only logged; the dialog always shows the fixed
                // identity-verify text with a single confirm button.
                KLog.i(TAG, "err 2006 desc:${err.desc}")
                val text = ResourceValues.getString(R.string.str_identity_verify_tip)
                CommonDialog.Builder()
                    .setContent(text)
                    .hideCancel(true)
                    .setConfirmText(ResourceValues.getString(R.string.confirm))
                    .build()
                    .show(BasicConfig.topActivity)
            }
            err?.code == 2007 -> {
                var interceptFaceSuccess = false
                // A two-button dialog over the rejected face result. The listeners only assign the
                // local flag declared just above.
                CommonDialog.Builder()
                    .setContent(ResourceValues.getString(R.string.str_face_result_reject_content))
                    .setConfirmText(ResourceValues.getString(R.string.str_face_contact_with_friend))
                    .setCancelText(ResourceValues.getString(R.string.feedback_authenticity))
                    .setOnCancelListener {
                        interceptFaceSuccess = false
                    }
                    .setOnConfirmListener {
                        interceptFaceSuccess = true
                    }
                    .setDismissListener2 {
                        interceptFaceSuccess = false
                    }
                    .build()
                    .show(BasicConfig.topActivity)
            }
            err?.code == 2008 -> {
                var interceptFaceSuccess = false
                // A single-button dialog for the successful face result; its listeners also only
                // assign the local flag.
                CommonDialog.Builder()
                    .setContent(ResourceValues.getString(R.string.str_face_result_success_content))
                    .setConfirmText(ResourceValues.getString(R.string.str_face_obtained_un_live_check))
                    .hideCancel(true)
                    .setOnConfirmListener {
                        interceptFaceSuccess = true
                    }
                    .setDismissListener2 {
                        interceptFaceSuccess = false
                    }
                    .build()
                    .show(BasicConfig.topActivity)
            }

            err?.code == 300010 -> {
                val btnContent = err.desc ?: ""
                // The description is the content for the response-check dialog. When it is empty,
                // a generic toast is shown and the function returns early, so the final log line
                // is skipped.
                if (TextUtils.isEmpty(btnContent)) {
                    ToastUtil.showToast(ResourceValues.getString(R.string.str_blocked_by_other_tips))
                    return
                } else {
                    UserResponseCheckTimer.showDialog(btnContent)
                }
            }

            err?.code == 300011 ||
                err?.code == 300012 ||
                err?.code == 300013 ||
                err?.code == 300014 ||
                err?.code == 300015 ||
                err?.code == 300016 ||
                err?.code == 300017 ||
                err?.code == 300018 ||
                err?.code == 300019 ||
                err?.code == 300020 ||
                err?.code == 300021 ||
                err?.code == 300022 ||
                err?.code == 300023 ||
                err?.code == 300024 -> {

                // Fourteen codes share this path. The text comes from desc, or the generic blocked
                // tip when desc is empty.
                var tips = err.desc ?: ""
                if (TextUtils.isEmpty(tips)) {
                    tips = ResourceValues.getString(R.string.str_blocked_by_other_tips)
                }
                var jsonObject: JSONObject? = null
                var btnText = ""
                var btnJump: String? = ""
                // Button settings come from the imLimitCheck JSON in extraInfo. A missing key or
                // malformed JSON gives null, and both fields then fall back.
                jsonObject = err.extraInfo["imLimitCheck"]?.let {
                    runCatching {
                        JSONObject(it)
                    }.getOrNull()
                }
                btnText = jsonObject?.optString("btnContent") ?: ""
                btnJump = jsonObject?.optString("btnJumpUrl")

                // Unlike the 3007 branch, only an empty button text triggers the fallback, and a
                // configured jump URL is then overwritten. For example, tips containing the
                // balance-not-enough string with no btnContent end up as a recharge button jumping
                // to the IM URI.
                if (TextUtils.isEmpty(btnText)) {
                    if (tips.contains(ResourceValues.getString(R.string.str_balance_not_enough))) {
                        btnText = ResourceValues.getString(R.string.str_recharge_right_now)
                        btnJump = VelsanorUriConstant.IM.value
                    } else {
                        btnText = ResourceValues.getString(R.string.str_contact_service)
                        btnJump = VelsanorUriConstant.KEFU.value
                    }
                }
                sayHelloError(tips, btnText, btnJump)
            }

            err?.code == 30011 -> {
                // The freeze dialog needs a live top activity; without one, nothing is shown for
                // this code.
                BasicConfig.topActivity?.let { activity ->
                    CommonDialog.Builder()
                        .setContent(ResourceValues.getString(R.string.im_freeze_tips))
                        .setConfirmText(ResourceValues.getString(R.string.im_freeze_tips_confirm))
                        .setCancelText(ResourceValues.getString(R.string.im_err_dlg_freeze_ok))
                        .setCancelable(true)
                        .setOnConfirmListener(FreezeDialogContactServiceListener(activity))
                        .build()
                        .show(activity)
                }
            }

            err?.code == 30012 -> {
                // The server description is the dialog body, and the confirm button uses a literal
                // text rather than a resource.
                BasicConfig.topActivity?.let { activity ->
                    CommonDialog.Builder()
                        .setContent(err.desc)
                        .setConfirmText("咨询客服")
                        .setCancelText(ResourceValues.getString(R.string.im_err_dlg_freeze_ok))
                        .setCancelable(true)
                        .setOnConfirmListener(ErrorDialogContactServiceListener(activity))
                        .build()
                        .show(activity)
                }
            }
            //发送图片
            err?.code == 30005 -> {
                KLog.i(TAG, "processError extraInfo ${err.extraInfo}")
                KLog.d(TAG, "showVipDialog")
                // 30005 always uses the male VIP dialog, whatever the user's gender.
                showSendImagePermissionDialog(err.desc)
            }

            err?.code == 30016 -> {
                KLog.i(TAG, "processError 1extraInfo ${err.extraInfo}")
                val isMale = Axis.getService(IUserService::class.java)?.currentIsMale()
                // Only a true gender result picks the male dialog. False, or null when the user
                // service is missing, goes to the female dialog, which uses the imSpecialCondition
                // rule from extraInfo.
                if (isMale == true) {
                    KLog.d(TAG, "showVipDialog")
                    showSendImagePermissionDialog(err.desc)
                } else {
                    showFemaleSendImagePermissionDialog(err.extraInfo["imSpecialCondition"])
                }
            }

            //其他异常
            else -> {
                // Codes above 10000 show the server's description, and anything else shows the
                // generic blocked tip. For example, 20000 shows desc, while 3008 or a null err
                // shows the generic tip.
                if ((err?.code ?: 0) > 10000) {
                    ToastUtil.showToast(err?.desc)
                } else {
                    ToastUtil.showToast(ResourceValues.getString(R.string.str_blocked_by_other_tips))
                }
            }
        }
        KLog.d(TAG, "sendMessage onFailed :$err,${message.content},${message.receiver?.id}")

    }

    /**
     * Shared dialog for the error branches that carry a button. Every caller in this class passes
     * non-null button text, which the !! below relies on. The cancel button is hidden only when
     * the text equals the literal compared here; both listeners receive the same jump target.
     */
    private fun sayHelloError(content: String, btnText: String?, btnJump: String?) {
        CommonDialog.Builder()
            .setContent(content)
            .setConfirmText(btnText!!)
            .hideCancel(btnText == "我知道了")
            .setCancelable(true)
            .setOnCancelListener(SayHelloErrorCancelListener(btnJump))
            .setOnConfirmListener(SayHelloErrorConfirmListener(btnJump, content, btnText))
            .build()
            .show(BasicConfig.notDestroyedTopActivity)
    }

    /**
     * Suspends until ChatRepository returns the flipped chats. Each chat becomes a Session
     * carrying only its target uid.
     */
    override suspend fun getFlippedSessionList(): List<Session>? = suspendCoroutine {
        ChatRepository.getFlippedChats { result ->
            it.resume(result.map { chat -> Session(chat.targetUid) })
        }
    }

    /**
     * Scans the activity stack from index 0 upward and returns the first ChatActivity it finds. If
     * the stack is null or has no chat screen, it returns the top activity, which may itself be
     * null.
     */
    private fun tryFindChatActivity(): Activity? {
        val activityStack = BasicConfig.activityStack
        activityStack?.let {
            KLog.i(TAG, activityStack.toString())
            for (index in 0 until activityStack.size) {
                if (activityStack[index] is ChatActivity) {
                    return activityStack[index]
                }
            }
        }
        return BasicConfig.topActivity
    }

    /**
     * Nothing happens when no activity is found. A finishing activity gets a toast of the tips
     * instead, and only when the tips are non-empty.
     */
    private fun showSendImagePermissionDialog(tips: String) {
        tryFindChatActivity()?.let { activity ->
            if (ViewUtils.isTrue(activity.isFinishing)) {
                KLog.d(TAG, "$activity showSendImagePermissionDialog Activity is finishing")
                if (!TextUtils.isEmpty(tips)) {
                    ToastUtil.showToast(tips)
                }
                return
            }

            // While the previously created dialog is still showing, no second one is created and
            // the stored reference is left unchanged.
            if (ViewUtils.isTrue(vipTipsDialog?.dialog?.isShowing)) {
                KLog.i(TAG, "vipTipsDialog?.isShowing return")
                return
            }

            vipTipsDialog = ChatMaleVipTipsDialog()
            vipTipsDialog?.setVipClickListener(IMRemoteDataSourceMaleVipListener(activity, this, tips))
                ?.show(activity)
        }
    }

    /**
     * An empty or null rule shows nothing at all. Unlike the male dialog, this path keeps no
     * reference, so each call builds a new instance.
     */
    private fun showFemaleSendImagePermissionDialog(showRule: String?) {
        if (showRule.isNullOrEmpty()) return
        tryFindChatActivity()?.let { activity ->
            if (ViewUtils.isTrue(activity.isFinishing)) {
                KLog.d(TAG, "$activity showFemaleSendImagePermissionDialog Activity is finishing")
                // A finishing activity gets no dialog and, unlike the male path, no fallback
                // toast.
                return
            }
            ChatFemaleVipTipsDialog.newInstance(showRule)
                .setListener(IMRemoteDataSourceFemaleVipListener(activity, this, showRule))
                ?.show(activity)
        }
    }

    /**
     * Starts a membership subscription through the pay service from the given activity. Nothing
     * happens when the activity is finishing or the service is not registered.
     */
    fun showVipDialog(activity: Activity) {
        if (activity.isFinishing) {
            KLog.d(TAG, "showVipDialog Activity is finishing, return")
            return
        }
        val payDiffService = Axis.getService(IPayDiffService::class.java)
        payDiffService?.subscribeMember(
            activity,
            IMiddlePayService.ChargeSource.ROOM_CHARGE, "2",
            object : IPayCallback<String> {
                override fun onSuccess(result: String?, bean: PayCallBackBean?) {
                    KLog.d(TAG, "success: $result")
                    // On success the user gets a toast, and the PAY report uses code "1000".
                    ToastUtil.showToast(ContextHolder.getString(R.string.open_vip_success_tips))
                    Axis.getService(IReportCode::class.java)?.reportReturnCode(ReportCodeURI.PAY, "1000")
                }

                override fun onFail(errCode: Int, errMsg: String?, bean: PayCallBackBean?) {
                    KLog.d(TAG, "fail: code=$errCode, reason=$errMsg")
                    // On failure the pay error code is reported as a string. Purchase status
                    // updates and the pay start event are ignored.
                    Axis.getService(IReportCode::class.java)?.reportReturnCode(ReportCodeURI.PAY, "$errCode")
                }

                override fun onPayStatus(status: PurchaseStatus, obj: PayCallBackBean?) {}
                override fun onPayStart() {}
            },
        )
    }

}
