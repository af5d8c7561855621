/*
 * Implements the IOrderPunish service: it passes report, sensitive-word and ban-status queries to
 * PunishRequester, turns ban results into dialog or callback text, and receives punishNotice
 * pushes. Pushed notices are cached in the punishNotice LiveData, and both combined status queries
 * check that cache first and answer from it instead of sending a request. Pushes and query results
 * both feed pubScreenEnabled through updatePubScreenByLevel, and canSendPubScreenMsg reads the
 * flag back. Ban levels 1 and 2 pick distinct messages and disable the flag, while any other level
 * falls through to a default message.
 */
package com.dorvarex.velsanor.orderreview

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.velsanor.proto.nano.VelsanorRcs.PunishNoticeResp
import com.velsanor.proto.nano.VelsanorRcs.QueryBannedStatusResp
import com.velsanor.proto.nano.VelsanorRcs.QueryUserBannedStatusJoinAllRoomTypeResp
import com.velsanor.proto.nano.VelsanorRcs.UserReportResp
import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.commonresource.dialog.CommonDialog
import com.dorvarex.velsanor.feedback.IFeedbackLogService
import com.dorvarex.velsanor.framework.crash.CrashGuard
import com.dorvarex.velsanor.framework.util.AppContextHolder
import com.dorvarex.velsanor.framework.util.ResourceUtils

import kotlin.math.ceil

import tv.athena.annotation.MessageBinding
import tv.athena.annotation.ServiceRegister
import tv.athena.core.axis.Axis
import tv.athena.core.sly.SlyRegistry
import tv.athena.klog.api.KLog
import tv.athena.service.api.event.ServiceUnicastEvent
import tv.athena.util.RuntimeInfo

@ServiceRegister(serviceInterface = IOrderPunish::class)
class OrderPunishImpl : IOrderPunish {


    companion object {
        private val TAG = "OrderPunishImpl"
    }

    /**
     * Holds the latest pushed notice of type 4, 8, 10 or 15, and null means none is pending.
     * queryAVBannedStatus clears it after one use, resetVideoPunishNotice clears it, and observers
     * added through observerVideoPunishNotice see every change.
     */
    private val punishNotice = MutableLiveData<PunishNoticeResp>()

    /**
     * Starts true and becomes false on any level 1 or 2 ban from a push or a query. It becomes
     * true again on other levels or when a query reports no ban.
     */
    private var pubScreenEnabled = true


    init {
        // Registers this instance with SlyRegistry so @MessageBinding methods such as
        // registerUnicast can receive messages.
        SlyRegistry.register(this)
        KLog.i(TAG, "OrderPunishImpl init")
    }

    override fun reportUser(reportUid: Long?,
                            type: Int,
                            callback: IDataCallback<UserReportResp>?,
                            sid: Long?,
                            timestamp: Long?,
                            resourceId: Long?
    ) {
        PunishRequester.reportUser(reportUid, type, callback, sid, timestamp, resourceId)
        KLog.d(TAG, "reportUser")
    }

    override fun queryBannedStatus(type: Int, callback: IDataCallback<QueryBannedStatusResp>?) {
        PunishRequester.queryBannedStatus(type, callback)
        KLog.d(TAG, "queryBannedStatus,type = $type")
    }

    override fun init() {

    }

    /**
     * Show query dialog.
     */
    override fun showQueryDialog(bannedStatusResp: QueryBannedStatusResp?) {

        // A null response shows nothing, and with no top activity the method also returns before
        // building a dialog.
        bannedStatusResp?.let {
            if (null == AppContextHolder.topActivity()) {
                return
            }
            KLog.d(TAG, "showNoticeDialog,message = $it")
            CrashGuard.runSafely(
                {
                    // The time left is treated as milliseconds and rounded up to whole hours. For
                    // example, 5,400,000 ms / 3,600,000 = 1.5, which gives "2".
                    var duration = ceil(((it.punishEndTime - it.currentTime) / (1000f * 60 * 60))).toInt().toString()
                    val commonDialog = CommonDialog.Builder().setCancelable(true).setContent(
                            when (it.level) {
                                1 -> RuntimeInfo.sAppContext.getString(2131691239)
                                2 -> String.format(ResourceUtils.getString(2131691240), duration)
                                else -> RuntimeInfo.sAppContext.getString(2131691241)
                            }
                    ).build()
                    // The cast throws if the top activity is not a FragmentActivity. CrashGuard
                    // then hands the failure to the error log below.
                    commonDialog.show(AppContextHolder.topActivity() as FragmentActivity)
                },
                {
                    KLog.e(TAG, "showNoticeDialog error ," + it)
                }
            )
        }

    }

    override fun showNoticeDialog(content: String, fragmentActivity: FragmentActivity?) {
        KLog.d(TAG, "showNoticeDialog,message = $content,fragmentActivity = $fragmentActivity")
        CrashGuard.runSafely(
            {
                // A null activity skips the dialog without logging an error.
                fragmentActivity?.let {
                    val commonDialog =
                        CommonDialog.Builder().setCancelable(true).setContent(content)
                            .build()
                    commonDialog.show(it)
                }
            },
            {
                KLog.e(TAG, "showNoticeDialog error ," + it)
            }
        )
    }

    override fun showNoticeDialog(content: String, dismissThenFinish: Boolean?) {
        KLog.d(TAG, "showNoticeDialog,message = $content")
        CrashGuard.runSafely({
            var commonDialog = CommonDialog.Builder().setCancelable(true).setContent(content)
                .setCanceledOnTouchOutside(!dismissThenFinish!!)
            commonDialog = commonDialog.setOnCancelListener(object : CommonDialog.Builder.OnCancelListener {
                override fun onCancel() {
                    // Finishes whichever activity is on top at cancel time, which may differ from
                    // the one the dialog was shown on.
                    if (dismissThenFinish) {
                        AppContextHolder.topActivity()?.finish()
                    }
                }
            })
            commonDialog.build()
                .show(AppContextHolder.topActivity() as FragmentActivity)
        },
            {
                KLog.e(TAG, "showNoticeDialog error ," + it)
            })

    }

    override fun checkSensitive(words: String?, callback: IDataCallback<Boolean>?) {
        KLog.i(TAG, "checkSensitive")
        PunishRequester.checkSensitive(words, callback)
    }

    /**
     * 查询视频封禁状态
     */
    override fun queryVideoBannedStatus(callback: IDataCallback<QueryBannedStatusResp>?) {
        // Type 8 is the video ban type (see the note above queryAVBannedStatus). Results and
        // errors are only logged and passed through unchanged.
        queryBannedStatus(8, object : IDataCallback<QueryBannedStatusResp> {
            override fun onDataLoaded(result: QueryBannedStatusResp) {
                KLog.d(TAG, "QueryBannedStatusResp result banned= ${result.banned}, level = ${result.level}")
                callback?.onDataLoaded(result)
            }

            override fun onDataNotAvailable(errorCode: Int, desc: String) {
                KLog.d(TAG, "QueryBannedStatusResp errorCode = $errorCode, desc = $desc")
                callback?.onDataNotAvailable(errorCode, desc)
            }
        })
    }

    override fun resetVideoPunishNotice() {
        // Setting null notifies current observers with null, which is why the observer type
        // accepts a nullable notice.
        punishNotice.value = null
    }

    override fun observerVideoPunishNotice(owner: LifecycleOwner, observer: Observer<PunishNoticeResp?>) {
        punishNotice.observe(owner, observer)
    }

    override fun removeObserver(owner: LifecycleOwner) {
        punishNotice.removeObservers(owner)
    }

    // Ban types: 4 = audio, 8 = video
    override fun queryAVBannedStatus(queryCallback: ((code: Int, msg: String, level: Int, bannedType: Int) -> Unit)) {
        // A pending pushed notice answers the query without any request and is cleared after one
        // use, so the next call goes to the server.
        if (null != punishNotice.value) {
            punishNotice.value?.let { punish ->
                val content = when (punish.level) {
                    1 -> {
                        when (punish.type) {
                            8 -> RuntimeInfo.sAppContext.getString(2131691239)
                            else -> RuntimeInfo.sAppContext.getString(2131691223)
                        }
                    }
                    2 -> {
                        when (punish.type) {
                            8 -> String.format(ResourceUtils.getString(2131691240), punish.punishTime)
                            else -> punish.message
                        }
                    }
                    else -> {
                        when (punish.type) {
                            8 -> RuntimeInfo.sAppContext.getString(2131691241)
                            else -> RuntimeInfo.sAppContext.getString(2131691221)
                        }
                    }
                }
                KLog.d(TAG, "queryAVBannedStatus level:${punish.level} content:$content")
                // Code 1 means a ban or an error, and only the not-banned video result below
                // reports code 0.
                queryCallback.invoke(1, content, punish.level, punish.type)
                punishNotice.value = null
            }
        } else {
            // Audio (type 4) is checked first, and video (type 8) is only queried when audio is
            // not banned, so an audio ban hides any video ban.
            queryBannedStatus(4, object : IDataCallback<QueryBannedStatusResp> {
                override fun onDataLoaded(result: QueryBannedStatusResp) {
                    if (result.banned) {
                        val duration = ceil(((result.punishEndTime - result.currentTime) / (1000f * 60 * 60))).toInt().toString()
                        val content = when (result.level) {
                            1 -> RuntimeInfo.sAppContext.getString(2131691223)
                            2 -> result.message
                            else -> RuntimeInfo.sAppContext.getString(2131691221)
                        }
                        updatePubScreenByLevel(result.level)
                        KLog.d(TAG, "queryAVBannedStatus 查询音频封禁状态 level:${result.level} content:$content")
                        queryCallback.invoke(1, content, result.level, 4)
                    } else {
                        KLog.d(TAG, "queryAVBannedStatus 查询音频封禁状态，没有被封")
                        queryBannedStatus(8, object : IDataCallback<QueryBannedStatusResp> {
                            override fun onDataLoaded(result: QueryBannedStatusResp) {
                                if (!result.banned) {
                                    // Audio and video are both clear, so public screen messages
                                    // are allowed again.
                                    pubScreenEnabled = true
                                    KLog.d(TAG, "queryAVBannedStatus 查询视频封禁状态，没有被封")
                                    queryCallback(0, "", result.level, 8)
                                } else {
                                    // Uses the same rounding up to whole hours as showQueryDialog.
                                    val duration = ceil(((result.punishEndTime - result.currentTime) / (1000f * 60 * 60))).toInt().toString()
                                    val content = when (result.level) {
                                        1 -> RuntimeInfo.sAppContext.getString(2131691239)
                                        2 -> String.format(ResourceUtils.getString(2131691240), duration)
                                        else -> RuntimeInfo.sAppContext.getString(2131691241)
                                    }
                                    updatePubScreenByLevel(result.level)
                                    KLog.d(TAG, "queryAVBannedStatus 查询视频封禁状态 level:${result.level} content:$content")
                                    queryCallback.invoke(1, content, result.level, 8)
                                }
                            }

                            override fun onDataNotAvailable(errorCode: Int, desc: String) {
                                KLog.d(TAG, "queryAVBannedStatus errorCode$errorCode desc$desc")
                                // A failed video query still reports code 1 with the network error
                                // text.
                                queryCallback.invoke(1, RuntimeInfo.sAppContext.getString(R.string.call_netwok_anormal), result.level, 8)
                            }
                        })
                    }
                }

                override fun onDataNotAvailable(errorCode: Int, desc: String) {
                    KLog.d(TAG, "queryAVBannedStatus 查询音频封禁状态 errorCode$errorCode desc$desc")
                    // A failed audio query reports code 1, level 1 and type 4 with the network
                    // error text, and it does not try the video query.
                    queryCallback.invoke(1, RuntimeInfo.sAppContext.getString(R.string.call_netwok_anormal), 1, 4)
                }
            })
        }
    }

    override fun queryAllRoomBannedStatus(queryCallback: ((code: Int, msg: String, level: Int, bannedType: Int) -> Unit)) {
        // Unlike queryAVBannedStatus, this branch reuses the cached notice without clearing it and
        // always uses the video strings, whatever the notice type.
        if (null != punishNotice.value) {
            punishNotice.value?.let { punish ->
                val content = when (punish.level) {
                    1 -> {
                        RuntimeInfo.sAppContext.getString(2131691239)
                    }
                    2 -> {
                        String.format(ResourceUtils.getString(2131691240), punish.punishTime)

                    }
                    else -> RuntimeInfo.sAppContext.getString(2131691241)
                }
                updatePubScreenByLevel(punish.level)
                queryCallback.invoke(1, content, punish.level, punish.type)
            }
        } else {
            PunishRequester.queryAllRoomBannedStatus(object : IDataCallback<QueryUserBannedStatusJoinAllRoomTypeResp> {
                override fun onDataLoaded(result: QueryUserBannedStatusJoinAllRoomTypeResp) {
                    // A response without rcsStatus ends here without invoking queryCallback or
                    // sending the picture status.
                    if (null == result.rcsStatus) {
                        KLog.e(TAG, "queryAllRoomBannedStatus() result.rcsStatus is null")
                        return
                    }
                    if (!result.rcsStatus.banned) {
                        pubScreenEnabled = true
                        // Here bannedType comes from the server rather than being fixed to 4 or 8.
                        queryCallback.invoke(0, "", result.rcsStatus.level, result.rcsStatus.bannedType)
                    } else {
                        val duration = ceil((result.rcsStatus.punishEndTime - result.rcsStatus.currentTime) / (1000f * 60 * 60)).toInt().toString()
                        val content = when (result.rcsStatus.level) {
                            1 -> RuntimeInfo.sAppContext.getString(2131691239)
                            2 -> String.format(ResourceUtils.getString(2131691240), duration)
                            else -> RuntimeInfo.sAppContext.getString(2131691241)
                        }
                        updatePubScreenByLevel(result.rcsStatus.level)
                        queryCallback.invoke(1, content, result.rcsStatus.level, result.rcsStatus.bannedType)
                    }
                    // Broadcasts the picture-sending status to SlyRegistry listeners whether or
                    // not the user is banned.
                    SlyRegistry.sendMessage(SendPicStatusData(result.sendPicStatus))
                }

                override fun onDataNotAvailable(errorCode: Int, desc: String) {
                    // A network failure is reported like the audio failure in queryAVBannedStatus:
                    // code 1, level 1, type 4.
                    queryCallback.invoke(1, RuntimeInfo.sAppContext.getString(R.string.call_netwok_anormal), 1, 4)

                }
            })
        }
    }

    override fun canSendPubScreenMsg(): Boolean {
        return pubScreenEnabled
    }

    private fun updatePubScreenByLevel(level: Int) {
        // For example, level 2 gives false, while level 3 or 0 gives true.
        pubScreenEnabled = !(level == 1 || level == 2)
    }

    // Handles the punishNotice unicast of velsanorRcs
    @MessageBinding
    fun registerUnicast(event: ServiceUnicastEvent) {
        KLog.i(TAG, "unicast = ${event.payload},fun name = ${event.funcName}")
        // Only the punishNotice push from velsanorRcs is handled; every other unicast is ignored.
        if (event.serviceName == "velsanorRcs" && event.funcName == "punishNotice") {
            CrashGuard.runSafely(
                {
                    // parseFrom throws on a malformed payload, and the error handler below only
                    // prints the stack trace, so that notice is dropped.
                    val notice = PunishNoticeResp.parseFrom(event.payload)
                    KLog.d(TAG, "punishNotice come,notice = $notice")
                    // Types 4, 8, 10 and 15 are cached for the next status query and update the
                    // public screen flag at once. Types 12, 13 and 14 show a dialog immediately
                    // and leave the cache untouched, and anything else is ignored.
                    when (notice.type) {
                        4,
                        8,
                        10,
                        15 -> {
                            punishNotice.value = notice
                            updatePubScreenByLevel(notice.level)
                        }
                        12,
                        13,
                        14 -> {

                            showPunishDialog(notice)
                        }
                        else -> {
                            return@runSafely
                        }
                    }
                },
                {
                    it.printStackTrace()
                }
            )
        }
    }

    private fun showPunishDialog(notice: PunishNoticeResp) {
        // With no top activity the notice is dropped and is not cached for later.
        val topActivity = AppContextHolder.topActivity() ?: return
        // The cancel button is hidden and outside touches do not dismiss the dialog, so confirm is
        // the visible action.
        CommonDialog.Builder()
            .setContent(notice.message)
            .setTitle("咨询客服")
            .setConfirmText(RuntimeInfo.sAppContext.getString(R.string.confirm))
            .setOnConfirmListener(object : CommonDialog.Builder.OnConfirmListener {
                override fun onConfirm() {
                    //咨询客服
                    val service = Axis.getService(IFeedbackLogService::class.java)
                    service?.toKefu(topActivity)
                }
            })
            .setOnCancelListener(object : CommonDialog.Builder.OnCancelListener {
                override fun onCancel() {
                }
            })
            .hideCancel(true)
            .setCanceledOnTouchOutside(false)
            .build()
            .show(topActivity)
    }
}
