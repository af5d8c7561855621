/*
 * Collects client logs for feedback and reports them to the server. It reacts to three things: a
 * server push asking for logs, feedback the user starts, and a customer-service entry point. After
 * init subscribes it to SlyBus, a matching unicast push flows through registerUnicast, uploadLog
 * and feedback, and a finished upload is confirmed to the server with feedLogReportReq. feedback
 * picks either the submitFeedback coroutine path or IFeedbackService from a remote config flag,
 * and only the IFeedbackService path drains the packs queued by addExtendFeedbackPack. A
 * background loop started by init trims a log directory to a 100 MB budget every ten minutes, and
 * toKefu looks up a customer flag over the network before opening a web view.
 */
package com.dorvarex.velsanor.feedback.impl

import android.app.Activity
import android.app.Application
import android.text.format.DateUtils
import com.velsanor.proto.nano.VelsanorRevenue
import com.dorvarex.velsanor.feedback.FeedbackPack
import com.dorvarex.velsanor.feedback.IFeedbackLogService
import com.dorvarex.velsanor.feedback.activity.FeedbackActivity
import com.dorvarex.velsanor.feedback.impl.kmm.submitFeedback
import com.dorvarex.velsanor.framework.appconfig.AppConfigKey
import com.dorvarex.velsanor.framework.appconfig.AppConfigV2
import com.dorvarex.velsanor.framework.crash.TryCatchUtils
import com.dorvarex.velsanor.framework.util.BasicConfig
import com.dorvarex.velsanor.framework.util.UrlParser
import com.dorvarex.velsanor.framework.widget.dialog.LoadingDialogUtils
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.profile.api.IUserService
import com.dorvarex.velsanor.service.request.ProtocolService
import com.dorvarex.velsanor.service.request.ServiceResult
import com.dorvarex.velsanor.service.request.SvcRequest
import com.dorvarex.velsanor.service.request.sendRequest
import com.dorvarex.velsanor.webview.api.IWebViewService
import com.yy.liveplatform.proto.nano.VelsanorFeedback
import java.io.File
import java.util.Arrays
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tv.athena.annotation.MessageBinding
import tv.athena.annotation.ServiceRegister
import tv.athena.auth.api.AuthModelHolder
import tv.athena.core.axis.Axis
import tv.athena.core.sly.SlyBus
import tv.athena.feedback.api.FeedbackData
import tv.athena.feedback.api.IFeedbackService
import tv.athena.klog.api.KLog
import tv.athena.klog.hide.util.LogFileComparator
import tv.athena.service.api.NanoMessageResult
import tv.athena.service.api.ServiceFailResult
import tv.athena.service.api.event.UnicastMessage
import tv.athena.util.FP
import tv.athena.util.storage.StorageUtils

@ServiceRegister(serviceInterface = IFeedbackLogService::class)
class FeedbackLogService : IFeedbackLogService {
    companion object {

    }

    /**
     * Pending extension packs, added by addExtendFeedbackPack and drained by
     * collectExtendPackInfo. The copy-on-write list lets packs be added while another thread
     * iterates a snapshot. Packs are only read on the IFeedbackService path of feedback, so on the
     * KMM path they stay queued.
     */
    private var extendPacks = CopyOnWriteArrayList<FeedbackPack>()
    /**
     * Created on the first KMM submission. SupervisorJob keeps one failed submission from
     * cancelling the scope and the other submissions running on it.
     */
    private val mKmmFeedbackScope by lazy { CoroutineScope(Dispatchers.IO + SupervisorJob()) }

    /**
     * Subscribing to SlyBus is what lets the SlyBus binder route UnicastMessage events to
     * registerUnicast.
     */
    override fun init(application: Application) {
        SlyBus.subscribe(this)
        Axis.getService(IFeedbackService::class.java)?.init(application)
        startCheckMediaLogOverflowTask()
    }

    /**
     * Runs on GlobalScope, so the loop belongs to no lifecycle and repeats until the process ends.
     * The first check happens ten minutes after init, then every ten minutes.
     */
    private fun startCheckMediaLogOverflowTask() {
        GlobalScope.launch(Dispatchers.IO) {
            KLog.info("FeedbackLogService", "startCheckMediaLogOverflowTask")
            delay(DateUtils.MINUTE_IN_MILLIS * 10)
            while (true) {
                // The checked path is the "logs" subdirectory of the "thunderLog" cache directory.
                checkLogOverflow("${StorageUtils.getCacheDir(BasicConfig.appContext as Application, false, "thunderLog").absolutePath}${File.separator}logs")
                KLog.info("FeedbackLogService", "startCheckMediaLogOverflowTask")
                delay(DateUtils.MINUTE_IN_MILLIS * 10)
            }
        }
    }

    /**
     * A null path or a missing directory does nothing. If listFiles returns null, the check also
     * does nothing.
     */
    private fun checkLogOverflow(logDir: String?) {
        KLog.info("FeedbackLogService", "overflowCallback logDir" + logDir)
        logDir?.let {
            val dir = File(it)
            if (!dir.exists()) {
                KLog.info("FeedbackLogService", "overflowCallback logDir not exists$logDir")
                return
            }
            val files = dir.listFiles()
            files?.let {
                Arrays.sort(it, LogFileComparator())
                // Files are kept in sorted order until 100 MB is reached; the rest are deleted.
                var allSize: Long = 0
                for (file in it) {
                    KLog.info("FeedbackLogService", "overflowCallback file" + file.absolutePath + " size" + file.length() / 1024)
                    // Each file is tested on its own against the running total of kept files, so a
                    // later small file can still be kept after a larger one was deleted. For
                    // example, with 60 MB, 50 MB and 30 MB in sorted order: 60 is kept (total 60),
                    // 50 would make 110 and is deleted, and 30 makes 90 and is kept.
                    if (file.length() + allSize > 100 * 1024 * 1024) {
                        KLog.info("FeedbackLogService", "overflowCallback delete file" + file.absolutePath + " size" + file.length() / 1024)
                        file.delete()
                    } else {
                        allSize += file.length()
                        KLog.info("FeedbackLogService", "overflowCallback add file" + file.absolutePath + " allSize" + allSize / 1024)
                    }
                }
            }
        }
    }

    /**
     * Called by the SlyBus binder for every UnicastMessage. Only a push for the logged-in user's
     * own uid, with server "lpfNotice" and function "feedLogUnicast", is acted on.
     */
    @MessageBinding
    fun registerUnicast(event: UnicastMessage) {
        KLog.info(
            "FeedbackLogService",
            "log unicast:functionName:${event.functionName},severName:${event.serverName},uid:${event.uid}"
        )
        if (AuthModelHolder.isLogin) {
            if (AuthModelHolder.uid == event.uid && "lpfNotice" == event.serverName && "feedLogUnicast" == event.functionName) {
                // A payload that fails to parse is caught here and only logged, so it never
                // reaches uploadLog.
                TryCatchUtils.tryCatch({
                    val unicastInfo = VelsanorFeedback.FeedLogUnicastInfo.parseFrom(event.data)
                    unicastInfo?.let {
                        uploadLog(it)
                    }
                }, {
                    it.printStackTrace()
                    KLog.info("FeedbackLogService", "uploadLog fail InvalidProtocolBufferNanoException")
                })
            }
        }
    }

    /**
     * Uploads logs without any user action. The message embeds the server's reportMessage, and the
     * device hdid is sent as the subtype.
     */
    private fun uploadLog(unicastInfo: VelsanorFeedback.FeedLogUnicastInfo) {
        val hdid = (Axis.getService(IHiido::class.java)!! as IHiido).getHdid()
        val feedbackData = FeedbackData.Builder(
            "", AuthModelHolder.uid,
            "#YOUR_APP_ID#日志拉取#${unicastInfo.reportMessage}"
        )
            .setSubType(hdid)
            .setContactInfo("")
            .setVersion("0")
            .setListener(object : FeedbackData.FeedbackStatusListener {
                override fun onFailure(failReason: FeedbackData.FeedbackStatusListener.FailReason) {
                    KLog.info("FeedbackLogService", "uploadLog fail")
                }

                override fun onComplete() {
                    // The server is told only after a successful upload. The report echoes the
                    // push's id, type and message, with empty contacts and log URL and no
                    // callback.
                    feedLogReportReq(unicastInfo.id, unicastInfo.type, unicastInfo.reportMessage, "", "", null)
                    KLog.info("FeedbackLogService", "uploadLog Success")
                }

                override fun onProgressChange(progress: Int) {
                    KLog.info("FeedbackLogService", "uploadLog progress:$progress")
                }
            })
            .build()
        feedback(unicastInfo.type, feedbackData)
    }

    /**
     * Sends a report to "lpfNotice"/"feedLogReport" without waiting for the result. callBack may
     * be null, in which case the outcome is only logged.
     */
    override fun feedLogReportReq(
        id: Long,
        type: Int,
        reportMsg: String,
        contacts: String,
        logUrl: String,
        callBack: IFeedbackLogService.CallBack<Any>?
    ) {
        val req = VelsanorFeedback.FeedLogReportReq().apply {
            this.id = id
            this.type = type
            this.reportMessage = reportMsg
            this.contacts = contacts
            this.logUrl = logUrl
        }
        val svcRequest = SvcRequest().apply {
            functionName = "feedLogReport"
            serverName = "lpfNotice"
            content = "feedLogReport"
            reqParam = req
        }
        ProtocolService.sendRequest(svcRequest, object :
            ProtocolService.CallBack<VelsanorFeedback.FeedLogReportResp> {

            override fun onMessageSuccess(response: NanoMessageResult<VelsanorFeedback.FeedLogReportResp>) {
                KLog.info("FeedbackLogService", "feedLogReport success")
                callBack?.onSuccess(response)
            }

            override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
                KLog.info("FeedbackLogService", "feedLogReport fail", ex?.message)
                callBack?.onFail()
            }

            // Supplies an empty response instance for the framework to decode the reply into.
            override fun get(): VelsanorFeedback.FeedLogReportResp {
                return VelsanorFeedback.FeedLogReportResp()
            }
        })
    }


    override fun feedback(type: Int, feedbackData: FeedbackData) {
        // The upload endpoint comes from the "feedback.upload.url" system property when it is set;
        // otherwise the built-in default is used.
        feedbackData.extraData = System.getProperty("feedback.upload.url", "https://feedback.example/userFeedbackSec")
        // A caller-supplied appId is kept; only an empty one is replaced with the default.
        if (FP.isEmpty(feedbackData.appId)) {
            feedbackData.appId = "YOUR_APP_ID"
        }
        // Only a config value of exactly 1 selects the KMM path; any other value uses
        // IFeedbackService.
        if(AppConfigV2.getInt(AppConfigKey.IS_FEEDBACK_BY_KMM) == 1) {
            feedbackData.apply {
                // The KMM path adds a marker prefix and skips getUserStatusTag, so queued
                // extension packs are not consumed here.
                feedbackMsg = "#IS_FEEDBACK_BY_KMM" + feedbackMsg
            }
            feedbackByKmm(feedbackData)
        }else{
            feedbackData.apply {
                // Appends the user tags plus all queued extension packs, which are removed as they
                // are read.
                feedbackMsg = feedbackMsg + getUserStatusTag()
            }
            Axis.getService(IFeedbackService::class.java)?.sendNewLogUploadFeedback(feedbackData)
        }
    }

    /**
     * Duplicates are detected by equals, so re-adding an equal pack before the next feedback has
     * no effect.
     */
    override fun addExtendFeedbackPack(pack: FeedbackPack) {
        if (extendPacks.contains(pack)) {
            return
        }
        extendPacks.add(pack)
    }

    /**
     * With no user service or no current user, the tags are skipped, but extension pack text is
     * still appended. A gender of 0 picks one tag and any other value picks the other. A userType
     * of 4 or 1 picks the first of the second pair of tags.
     */
    private fun getUserStatusTag(): String {
        var statusTag = ""
        Axis.getService(IUserService::class.java)?.let {
            val userInfo = it.getCurrentUserInfo()
            userInfo?.apply {
                statusTag += if (gender == 0) {
                    " 女性"
                } else {
                    " 男性"
                }
                statusTag += if (arrayOf(4, 1).contains(userInfo.userType)) {
                    " 已签约"
                } else {
                    " 未签约"
                }
            }
        }
        statusTag += collectExtendPackInfo()
        return statusTag
    }

    /**
     * The output always begins with a newline, so the message gains a line break even with no
     * packs. Each pack is written via toString on its own line.
     */
    private fun collectExtendPackInfo(): String {
        val sb = StringBuilder()
        sb.append("\n")
        // Removing this snapshot rather than clearing the list keeps any pack added after toList
        // for the next feedback.
        val packs = extendPacks.toList()
        packs.forEach {
            sb.append(it.toString() + "\n")
        }
        // Packs are removed after reading, so each pack is attached to one feedback only.
        extendPacks.removeAll(packs)
        return sb.toString()
    }

    /**
     * submitFeedback returns null on success and a fail reason otherwise. The listener is then
     * called on the main thread, immediately if the code is already there.
     */
    private fun feedbackByKmm(data: FeedbackData) {
        KLog.info("FeedbackLogService", "feedback by kmm")
        mKmmFeedbackScope.launch {
            val failReason = submitFeedback(data)
            KLog.info("FeedbackLogService", "feedback by kmm, fail reason: $failReason")
            withContext(Dispatchers.Main.immediate) {
                if (failReason == null) {
                    data.listener?.onComplete()
                } else {
                    data.listener?.onFailure(failReason)
                }
            }
        }
    }

    override fun toFeedback(activity: Activity, feedBackType: Int) {
        FeedbackActivity.launch(activity, feedBackType)
    }

    /**
     * Any request failure, or a reply with isBigCustomer false, yields false.
     */
    private suspend fun queryIsBigCustomer(): Boolean {
        val svcRequest = SvcRequest().apply {
            functionName = "checkIsCustomerAccount"
            serverName = "velsanorRevenue"
            reqParam = VelsanorRevenue.CheckIsCustomerAccountReq()
        }
        val result = sendRequest(svcRequest,
            { VelsanorRevenue.CheckIsCustomerAccountResp() },
            getResultCode = { it.code },
            getErrorMessage = { it.message })
        when (result) {
            is ServiceResult.Success ->
                KLog.info(
                    "FeedbackLogService",
                    "queryIsBigCustomer isBigCustomer = ${(result.value as VelsanorRevenue.CheckIsCustomerAccountResp).isBigCustomer}."
                )
            is ServiceResult.Failure ->
                KLog.info(
                    "FeedbackLogService",
                    "queryIsBigCustomer failed = ${result.errorMessage} code = ${result.errorCode}."
                )
        }
        val resp = result.getOrNull() as VelsanorRevenue.CheckIsCustomerAccountResp?
        return resp != null && resp.isBigCustomer
    }

    /**
     * The loading dialog is shown before the network query and dismissed on the main thread once
     * the result arrives.
     */
    override fun toKefu(activity: Activity) {
        LoadingDialogUtils.showLoading(activity)
        GlobalScope.launch(Dispatchers.IO) {
            val isBigCustomer = queryIsBigCustomer()
            withContext(Dispatchers.Main) {
                // If the activity finished or was destroyed while the query ran, nothing is
                // opened.
                if (activity.isFinishing || activity.isDestroyed) {
                    KLog.info("FeedbackLogService", "toKefu with invalid activity, ignored.")
                    return@withContext
                }
                TryCatchUtils.tryCatch({
                    LoadingDialogUtils.dismissLoading(activity)
                    val url = AppConfigV2.getString(AppConfigKey.CUSTOMER_SERVISE_CENTER_URL)
                    // A config URL with a kfType query parameter is formatted with uid and kfType;
                    // for example, a big customer gives 2. Otherwise only uid is filled in.
                    // Formatting errors are caught below and only logged.
                    val urlToLoad = if (UrlParser.getQueryParams(url).containsKey("kfType")) {
                        String.format(url, AuthModelHolder.uid, getKfType(isBigCustomer))
                    } else {
                        String.format(url, AuthModelHolder.uid)
                    }
                    KLog.info("FeedbackLogService", "openCustumerServiceWebView , url = $urlToLoad")
                    Axis.getService(IWebViewService::class.java)?.toJSSupportedWebView2(
                        activity,
                        urlToLoad,
                        useActivityFinishAnimation = true
                    )
                }, {
                    it.printStackTrace()
                    KLog.info("FeedbackLogService", "openCustumerServiceWebView error: $it.")
                })
            }
        }
    }

    /**
     * true maps to 2; false and null both map to 0.
     */
    private fun getKfType(isBigCustomer: Boolean?): Int {
        KLog.info("FeedbackLogService", "getKfType isBigCustomer = $isBigCustomer.")
        return when (isBigCustomer) {
            true -> 2
            false -> 0
            else -> 0
        }
    }
}
