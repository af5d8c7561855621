/*
 * Runs the main asynchronous startup step. It first attaches version and device details to crash
 * reporting, then initialises the media service, looks up the live SDK helper and initialises the
 * task center, in that order. Each step reaches its service through Axis with ?. so an absent
 * service is skipped. Trace sections wrap the crash, media and live SDK steps, and TimeLogUtil
 * records end marks for the media and live SDK steps.
 */
package com.dorvarex.velsanor.launchtasks.tasks

import android.os.Trace
import com.dorvarex.velsanor.blinddate.ILiveSdkHelper
import com.dorvarex.velsanor.framework.util.ApkUtils
import com.dorvarex.velsanor.framework.util.AppVersionUtil
import com.dorvarex.velsanor.framework.util.BasicConfig
import com.dorvarex.velsanor.framework.util.TimeLogUtil
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.launchtasks.BaseLaunchTask
import com.dorvarex.velsanor.mediaservice.api.IMediaService
import com.dorvarex.velsanor.taskcenter.api.ItaskCenter
import com.yy.sdk.crashreport.CrashReport
import tv.athena.core.axis.Axis
import tv.athena.crash.api.ICrashService
import tv.athena.klog.api.KLog
import tv.athena.util.LanguageUtil

class AsyncLaunchMainTask : BaseLaunchTask(taskName) {

    companion object {
        val taskName = "AsyncLaunchMainTask"
    }
    override fun run() {
        initCrashService()
        initMediaService()
        initLiveSdk()
        initTaskCenter()
    }

    /**
     * The fixed value 6 is handed to the launch framework; of the tasks shown here, this is the
     * only one that overrides priority().
     */
    override fun priority(): Int {
        return 6
    }

    private fun initLiveSdk() {
        Trace.beginSection("initLiveSDK")
        Axis.getService(ILiveSdkHelper::class.java)
        Trace.endSection()
        TimeLogUtil.instance.log("initLiveSDK end")
    }

    private fun initMediaService() {
        Trace.beginSection("initMediaSerivce")
        Axis.getService(IMediaService::class.java)?.init()
        Trace.endSection()
        TimeLogUtil.instance.log("initMediaSerivce end")
    }

    private fun initCrashService() {
        Trace.beginSection("initCrashService")

        // A fresh map is built on each call with 14 distinct keys. Only lang, apk_abi and code are
        // read at runtime; the rest are fixed literals.
        val versions = HashMap<String, String>()
        versions["lang"] = LanguageUtil.getLanguage()
        versions["build"] = "20220325-70-r6de0950832c6261ef656bd7e5efcb8ffb1f20c2a"
        versions["branch"] = "8.6.4"
        versions["architecture_version"] = "2.4.1"
        versions["push_sdk_version"] = "4.0.91-vendor"
        versions["yyservicesdk_version"] = "3.7.0"
        versions["c4_version"] = "1.0.11"
        versions["signal_sdk_version"] = "1.0.30"
        versions["cimsdk_version"] = "2.2.6"
        versions["athliveroomsdkversion"] = "2.2.1061.59"
        versions["architecture_revenue_version"] = "3.8.0.19"
        versions["architecture_auth_home_version"] = "2.12.1.9-cn"
        versions["apk_abi"] = ApkUtils.getCpuAbi()
        versions["code"] = AppVersionUtil.getBuildStamp(BasicConfig.instance.appContext)
        KLog.info(taskName, "version config:$versions")

        // The map that was just logged is attached as extra crash info, so the log line shows
        // exactly what crash reports carry.
        Axis.getService(ICrashService::class.java)?.config()?.addExtInfo(versions)

        val hiido: IHiido? = Axis.getService(IHiido::class.java)
        val guid: String? = hiido?.getHdid()
        // If IHiido is absent or returns a null hdid, an empty string is set as the GUID instead.
        Axis.getService(ICrashService::class.java)?.config()?.setGUid(guid ?: "")
        CrashReport.CrashReportBuilder()
                .setCrashUrl("https://crash-reporting.example/crash/reporting")
                .setAnrUrl("https://crash-reporting.example/anr/reporting")
                .setFeedbackUrl("https://crash-reporting.example/feedback/reporting")
                .setDauUrl("https://crash-reporting.example/dau/reporting")
        Trace.endSection()
    }

    private fun initTaskCenter() {
        KLog.info(taskName, "initTaskCenter")
        // The same literal id is also passed to the channel trace in AsyncLaunchTwoTask and used
        // as the version tag prefix in AsyncLaunchThreeTask.
        Axis.getService(ItaskCenter::class.java)?.init("tcduiai")
    }
}
