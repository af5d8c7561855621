/*
 * Tracks the current user's free-message allowance for chats with female receivers. A server query
 * fills it in, and sends then count it down locally. queryMaleUserFreeMsgNum copies the strategy
 * fields and the per-receiver usage list, sets isInit and posts IMQueryFreeMsgNumEvent;
 * insertFirstSystemMsg runs that query when not yet initialised and then may insert one notice
 * system message per conversation. hasFreeMsgToUser and addSentNum read and update the same
 * counters: strategy 0 spends one shared total, strategy 1 limits how many receivers get free
 * messages and how many each gets. setSystemMsgTriggerType and addSentNum share per-account
 * preference counters that cap how often trigger types 1, 3 and 4 are attached.
 */
package com.dorvarex.velsanor.im.data

import android.util.Log
import com.dorvarex.velsanor.framework.util.ViewUtils
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.im.data.entity.Msg
import com.dorvarex.velsanor.im.data.entity.SystemMsgInfo
import com.dorvarex.velsanor.im.data.event.IMQueryFreeMsgNumEvent
import com.dorvarex.velsanor.profile.api.IUserService
import com.dorvarex.velsanor.service.request.ProtocolService
import com.dorvarex.velsanor.service.request.SvcRequest
import com.yy.spf.proto.nano.SpfImdock
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import tv.athena.auth.api.AuthModelHolder
import tv.athena.core.axis.Axis
import tv.athena.core.sly.SlyBus
import tv.athena.klog.api.KLog
import tv.athena.service.api.NanoMessageResult
import tv.athena.service.api.ServiceFailResult
import tv.athena.util.pref.PrefManager

class FreeMessageRepository {

    companion object {
        private const val TAG = "FreeMessageRepo"
        private const val FUNC_QUERY_MALE_USER_FREE_MSG_NUM = "queryMaleUserFreeMsgNumV2"
        private const val SERVER_NAME = "spfImdock"

        /**
         * Preference key prefixes; the current user's uid is appended at each use, so the counters
         * are kept per account.
         */
        private const val SpFreeMsgTip = "freeMsgTip_"
        private const val SpThreeMsgLimit = "threeMsgLimit_"
        private const val SpFourMsgLimit = "fourMsgLimit_"
        private const val SpFirstMsgLimit = "firstMsgLimit_"


        /**
         * Caps on how many times a message may carry trigger type 3, 4 or 1; with a cap of 2,
         * stored counts 0 and 1 pass and 2 blocks.
         */
        private const val ThreeMsgLimitTime = 2
        private const val FourMsgLimitTime = 1

        private const val FirstMsgLimitTime = 2
    }

    // 当前用户策略
    var strategyType = 0

    // 免费策略1--每人固定免费条数
    var initFreeMsgForOne = 0

    /**
     * Server-provided switch; while false, hasFreeMsgToUser returns false, addSentNum skips quota
     * bookkeeping and insertFirstSystemMsg inserts nothing.
     */
    var hasFreeMsgFlag = false

    // 策略A拿来控制总条数，策略B拿来控制不同人的条数
    var totalFreeMsgNum = 0

    // 策略A初始总条数
    var initTotalFreeMsgNum = 0

    /**
     * Text used as the content of the inserted notice system message.
     */
    var noticeMsg :String = ""

    /**
     * Usage per receiver uid; under strategy 1 its size is the number of receivers already given
     * free messages, compared against initFreeUserNum.
     */
    private var freeMsgUserInfoMap:MutableMap<Long, SpfImdock.FreeMsgUsedInfo> = mutableMapOf()

    /**
     * Notice messages by receiver uid, filled from the sendMsg callback; while an entry exists
     * insertFirstSystemMsg returns false for that uid.
     */
    private val freeSystemMsgToDeleteMap = mutableMapOf<Long, Msg>()

    /**
     * Set only after a successful server query and cleared by clearData.
     */
    var isInit = false

    // 当前聊天对象的性别
    var receiverIsFemale = false

    // 策略2初始免费人数
    private var initFreeUserNum = 0

    /**
     * Start time of the last query, used for the five-minute throttle; 0 lets the next query
     * through at once.
     */
    private var maleFreeMsgLastRequestTime = 0L

    /**
     * Removes the stored notice for this receiver and deletes it from the message store; does
     * nothing if none is stored.
     */
    fun removeFreeSystemMsgToDelete(uid:Long) {
        val msg = freeSystemMsgToDeleteMap.remove(uid)
        if (msg != null)
            IMDataRepository.deleteMsg(arrayOf(msg))
    }

    /**
     * Strategy 0 needs only the flag, a positive total and a female receiver. Strategy 1 also
     * needs a new receiver with a slot left or a known receiver under the per-person limit. With
     * initFreeUserNum 3 and 2 map entries, a new uid passes; a known uid with usedNum 2 and
     * initFreeMsgForOne 2 fails. Any other strategyType gives false.
     */
    fun hasFreeMsgToUser(uid:Long):Boolean {
        val senderFreeInfo = freeMsgUserInfoMap[uid]
        val hasFreePeopleNumLeft = initFreeUserNum > freeMsgUserInfoMap.size

        return hasFreeMsgFlag && totalFreeMsgNum > 0 && receiverIsFemale &&
                (strategyType == 0 || (strategyType == 1 && initFreeUserNum > 0 && (hasFreePeopleNumLeft && senderFreeInfo == null
                        || (senderFreeInfo != null && senderFreeInfo.usedNum < initFreeMsgForOne))))
    }

    /**
     * Returns the quota fields to their state before the first query and replaces the usage map
     * with a new one; receiverIsFemale and the notice map are left as they are.
     */
    fun clearData() {
        strategyType = 0
        maleFreeMsgLastRequestTime = 0
        initFreeMsgForOne = 0
        initFreeUserNum = 0
        hasFreeMsgFlag = false
        totalFreeMsgNum = 0
        initTotalFreeMsgNum = 0
        noticeMsg = ""
        freeMsgUserInfoMap = mutableMapOf()
        isInit = false
        KLog.i(TAG, "clearData")
    }

    /**
     * Only acts when the current user is male. Counts 1, 3 and 4 set the type only while the
     * stored counter is below its cap, otherwise the message keeps its existing type; any other
     * count is set unconditionally. Example: sendMsgNum 3 with a stored count of 1 sets type 3,
     * with a stored count of 2 it does not.
     */
    fun setSystemMsgTriggerType(msg:Msg, sendMsgNum: Int) {
        if (!ViewUtils.isTrue(
                Axis.getService(IUserService::class.java)?.currentIsMale()
            )
        ) {
            return
        }

        when(sendMsgNum) {
            1->{
                val preferences = PrefManager.getInstance()

                val threeMsgSp = preferences?.getInt(SpFirstMsgLimit + AuthModelHolder.getUid(),0)?:0
                KLog.i(TAG, "firstMsgLimit_ times: $threeMsgSp limit $FirstMsgLimitTime")
                if (threeMsgSp < FirstMsgLimitTime) {
                    msg.systemMsgTriggerType = sendMsgNum
                }
            }
            3->{
                val preferences = PrefManager.getInstance()

                val threeMsgSp = preferences?.getInt(SpThreeMsgLimit + AuthModelHolder.getUid(),0)?:0
                KLog.i(TAG, "threeMsgLimit_ times: $threeMsgSp limit $ThreeMsgLimitTime")
                if (threeMsgSp < ThreeMsgLimitTime) {
                    msg.systemMsgTriggerType = sendMsgNum
                }
            }
            4->{
                val preferences = PrefManager.getInstance()

                val fourMsgSp = preferences?.getInt(SpFourMsgLimit + AuthModelHolder.getUid(),0)?:0
                KLog.i(TAG, "fourMsgLimit_ times: $fourMsgSp limit $FourMsgLimitTime")
                if (fourMsgSp < FourMsgLimitTime) {
                    msg.systemMsgTriggerType = sendMsgNum
                }
            }
            else -> {
                msg.systemMsgTriggerType = sendMsgNum
            }
        }

        // Runs after the when block so it overrides any type chosen there.
        if (!receiverIsFemale) {
            KLog.e(TAG, "对方不是女户，不要有这些附带消息")
            msg.systemMsgTriggerType = 0  // 不是女户就不要显示
        }

        KLog.i(TAG, "setSystemMsgTriggerType: ${msg.systemMsgTriggerType}")
    }

    /**
     * Two independent steps: quota bookkeeping for free messages, then bumping the counter of the
     * message's trigger type. The counter step runs whatever the gender or flag, so
     * setSystemMsgTriggerType must run before this for the caps to advance.
     */
    fun addSentNum(msg:Msg) {
        if (hasFreeMsgFlag && receiverIsFemale && totalFreeMsgNum > 0) {
            if (strategyType == 0) {
                totalFreeMsgNum--
                KLog.i(TAG, "record! plan A num --")
            } else if (strategyType == 1) {
                // Strategy 1 example: initFreeUserNum 2, one entry in the map, total 5. A send to
                // a new uid adds it and lowers total to 4; a second send to that uid only raises
                // its usedNum to 2.
                val sentUid = msg.recieveUid
                val senderInfo = freeMsgUserInfoMap[sentUid]

                if (senderInfo == null) {
                    // With no slot left, the receiver is not recorded and the total is unchanged.
                    if (freeMsgUserInfoMap.size < initFreeUserNum) {
                        val newUserInfo = SpfImdock.FreeMsgUsedInfo()
                        newUserInfo.usedNum = 1
                        newUserInfo.toUid = sentUid
                        freeMsgUserInfoMap[sentUid] = newUserInfo
                        // 新加人了，才--
                        totalFreeMsgNum--
                        KLog.i(TAG, "record! add new free people")
                    } else {
                        KLog.i(TAG, "record! add not new free people")
                    }
                } else {
                    senderInfo.usedNum += 1
                    KLog.i(TAG, "record! addSentNum +1，${senderInfo}")
                }
            }
        }

        Log.i(TAG, "${msg.systemMsgTriggerType} limit ++1")
        // Read-then-write increment of the counter that setSystemMsgTriggerType checks; type 0 and
        // other values change nothing.
        when(msg.systemMsgTriggerType) {
            1->{
                val preferences = PrefManager.getInstance()

                val fistMsgSp = preferences?.getInt(SpFirstMsgLimit + AuthModelHolder.getUid(),0)?:0
                PrefManager.getInstance()?.putInt(SpFirstMsgLimit + AuthModelHolder.getUid(), fistMsgSp + 1)
            }
            3->{
                val preferences = PrefManager.getInstance()

                val threeMsgSp = preferences?.getInt(SpThreeMsgLimit + AuthModelHolder.getUid(),0)?:0
                PrefManager.getInstance()?.putInt(SpThreeMsgLimit + AuthModelHolder.getUid(), threeMsgSp + 1)
            }
            4->{
                val preferences = PrefManager.getInstance()

                val fourMsgSp = preferences?.getInt(SpFourMsgLimit + AuthModelHolder.getUid(),0)?:0
                PrefManager.getInstance()?.putInt(SpFourMsgLimit + AuthModelHolder.getUid(), fourMsgSp + 1)
            }
            else -> {
            }
        }

    }

    /**
     * Returns true only when a notice was sent. Returns false if the needed query fails or is
     * throttled, or a notice for this uid is already held. Under strategy 0 a notice is sent only
     * while no free message has been used, total still equal to its initial value. Under strategy
     * 1, only for a receiver not yet in the usage map while receiver slots remain.
     */
    suspend fun insertFirstSystemMsg(uid:Long) : Boolean {
        KLog.i(TAG, "insertFirstSystemMsg $uid")

        if (!isInit) {
            KLog.i(TAG, "insertFirstSystemMsg, no init")
        }

        // The query runs only when not initialised; once isInit is true the cached values are
        // used.
        if (!isInit && !queryMaleUserFreeMsgNum()) {
            return false
        }

        if (freeSystemMsgToDeleteMap[uid] != null) {
            return false
        }

        if (hasFreeMsgFlag && strategyType == 0) {
            KLog.i(TAG, "plan A")
            // 策略A,所有人共用次数
            if (initTotalFreeMsgNum == totalFreeMsgNum) {
                val systemMsg = Msg(uid)
                val systemMsgInfo = SystemMsgInfo()
                systemMsgInfo.content = noticeMsg
                systemMsg.systemMsgInfo = systemMsgInfo
                IMDataRepository.sendMsg(systemMsg,null,
                    {
                        freeSystemMsgToDeleteMap[it.recieveUid] = it
                    })

                // Reports that a notice was sent through the analytics service, if present.
                Axis.getService(IHiido::class.java)?.sendEvent("52001","0001","0")
                KLog.i(TAG, "send free tip")
                return true
            } else {
                KLog.i(TAG, "has send free msg")
            }
        } else if (hasFreeMsgFlag && strategyType == 1) {
            KLog.i(TAG, "plan B")
            // 策略B，按人
            if (freeMsgUserInfoMap[uid] == null) {
                if (freeMsgUserInfoMap.size < initFreeUserNum) {
                    // 还有免费人数名额，且尚未对此人使用过
                    val systemMsg = Msg(uid)
                    val systemMsgInfo = SystemMsgInfo()
                    systemMsgInfo.content = noticeMsg
                    systemMsg.systemMsgInfo = systemMsgInfo
                    IMDataRepository.sendMsg(systemMsg,null,
                        {
                            freeSystemMsgToDeleteMap[it.recieveUid] = it
                        })

                    Axis.getService(IHiido::class.java)?.sendEvent("52001","0001","0")
                    KLog.i(TAG, "send free tip")
                    return true
                }
            }
            KLog.i(TAG, "over free people,map size : ${freeMsgUserInfoMap.size} total free people ${initFreeUserNum}" )
        }
        return false
    }

    /**
     * Wraps the callback request in a coroutine; each path calls resume exactly once. Gender must
     * be 1; missing user info defaults to 2 and returns false.
     */
    private suspend fun queryMaleUserFreeMsgNum() = suspendCoroutine<Boolean> { cont ->
        val gender = Axis.getService(IUserService::class.java)?.getCurrentUserInfo()?.gender ?:2
        val uid = Axis.getService(IUserService::class.java)?.getCurrentUserInfo()?.uid ?:0
        KLog.i(TAG, "queryMaleUserFreeMsgNum $gender $uid")
        if (1 != gender) {
            KLog.i(TAG, "not male return")
            cont.resume(false)
            return@suspendCoroutine
        }

        if (!AuthModelHolder.isLogin()) {
            KLog.i(TAG, "not login return")
            cont.resume(false)
            return@suspendCoroutine
        }

        val current = System.currentTimeMillis()
        // Throttle window of 5*60*1000 = 300000 ms; a call 200000 ms after the last start returns
        // false without sending.
        if (current - maleFreeMsgLastRequestTime < 5 * 60 * 1000L) {
            KLog.i(TAG, "so frequently currentTime $current -- lastRequestTime $maleFreeMsgLastRequestTime")
            cont.resume(false)
            return@suspendCoroutine
        }
        // Stamped before sending, so calls arriving while the request is in flight are also
        // throttled.
        maleFreeMsgLastRequestTime = current

        val reqParam = SpfImdock.QueryMaleUserFreeMsgNumV1Req()
        val request = SvcRequest()
        with(request) {
            functionName = FUNC_QUERY_MALE_USER_FREE_MSG_NUM
            serverName = SERVER_NAME
            this.reqParam = reqParam
        }

        ProtocolService.sendRequest(request, object:ProtocolService.CallBack<SpfImdock.QueryMaleUserFreeMsgNumV1Resp> {
            override fun get(): SpfImdock.QueryMaleUserFreeMsgNumV1Resp {
                return SpfImdock.QueryMaleUserFreeMsgNumV1Resp()
            }

            override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
                KLog.e(TAG, "queryMaleUserFreeMsgNum error: $errorCode,msg = $ex")
                // Cleared on failure so the next call can retry at once.
                maleFreeMsgLastRequestTime = 0
                cont.resume(false)
            }

            override fun onMessageSuccess(response: NanoMessageResult<SpfImdock.QueryMaleUserFreeMsgNumV1Resp>) {
                KLog.i(TAG, "queryMaleUserFreeMsgNum success, result = ${response.message}")

                // Non-zero codes return false but keep the timestamp, so a retry waits out the
                // window.
                if (response.message.code == 0) {

                    strategyType = response.message.strategyType

                    initFreeMsgForOne = response.message.initFreeMsgForOne
                    initFreeUserNum = response.message.initFreeUserNum
                    hasFreeMsgFlag = response.message.hasFreeMsgFlag
                    totalFreeMsgNum = response.message.totalFreeMsgNum
                    initTotalFreeMsgNum = response.message.initTotalFreeMsgNum
                    noticeMsg = response.message.noticeMsg
                    // Sets the flag again and replaces the usage map; isInit and the event come
                    // after, so listeners see filled-in values.
                    updateMaleFreeMsgStatus(response.message.hasFreeMsgFlag, response.message.usedInfoList)
                    isInit = true
                    SlyBus.sendMessage(IMQueryFreeMsgNumEvent())
                    cont.resume(true)
                } else {
                    cont.resume(false)
                }
            }
        })
    }

    /**
     * Always updates the flag. An empty list leaves the existing map untouched; a non-empty list
     * replaces its contents, and for a repeated toUid the later entry wins.
     */
    fun updateMaleFreeMsgStatus(hasFreeMsg: Boolean, updateList: Array<SpfImdock.FreeMsgUsedInfo>) {
        KLog.i(TAG, "updateMaleFreeMsgStatus $hasFreeMsg, $updateList")

        hasFreeMsgFlag = hasFreeMsg

        if (updateList.isEmpty()) {
            return
        }

        if (freeMsgUserInfoMap.isNotEmpty()) {
            freeMsgUserInfoMap.clear()
        }

        updateList.forEach {
            freeMsgUserInfoMap += mapOf(it.toUid to it)
        }
    }

}
