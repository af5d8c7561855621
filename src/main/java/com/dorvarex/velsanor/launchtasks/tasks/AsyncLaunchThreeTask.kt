/*
 * Runs a startup step that initialises the feedback log service, configures the web view service,
 * initialises video chat and routes the image picker's ILog output into KLog, in that order. Web
 * view setup registers four JS API modules and stores a version tag in StringHolder. The feedback
 * and web view steps sit inside trace sections.
 */
package com.dorvarex.velsanor.launchtasks.tasks

import android.app.Application
import android.os.Trace
import com.duowan.voice.videochat.api.IVideoChatService
import com.dorvarex.velsanor.feedback.IFeedbackLogService
import com.dorvarex.velsanor.framework.hugo.DebugLog
import com.dorvarex.velsanor.framework.util.ContextHolder
import com.dorvarex.velsanor.framework.util.StringHolder
import com.dorvarex.velsanor.jsmodule.ActivityJsModule
import com.dorvarex.velsanor.jsmodule.DataJsModule
import com.dorvarex.velsanor.jsmodule.DeviceJsModule
import com.dorvarex.velsanor.jsmodule.UiModule
import com.dorvarex.velsanor.launchtasks.BaseLaunchTask
import com.dorvarex.velsanor.webview.api.IWebViewService
import com.yy.imagepicker.image.log.ILog
import com.yy.imagepicker.image.log.ILogCallback
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog
import tv.athena.util.VersionUtil

class AsyncLaunchThreeTask : BaseLaunchTask(taskName) {

    companion object {
        val taskName = "AsyncLaunchTaskThree"
    }

    override fun run() {
        initFeedback()
        initWebView()
        initVideoChat()
        initLog()
    }

    private fun initLog() {
        // Each ILog level maps to the KLog call of the same level. A null tag or message is passed
        // on as an empty string.
        ILog.init(object: ILogCallback {
            override fun onILogWithV(tag: String?, msg: String?) {
                KLog.verbose(tag ?: "", msg ?: "")
            }

            override fun onILogWithI(tag: String?, msg: String?) {
                KLog.info(tag ?: "", msg ?: "")
            }

            override fun onILogWithW(tag: String?, msg: String?) {
                KLog.warn(tag ?: "", msg ?: "")
            }

            override fun onILogWithD(tag: String?, msg: String?) {
                KLog.debug(tag ?: "", msg ?: "")
            }

            override fun onILogWithE(tag: String?, msg: String?) {
                KLog.error(tag ?: "", msg ?: "")
            }

        })
    }

    @DebugLog
    private fun initVideoChat() {
        Axis.getService(IVideoChatService::class.java)?.init()
    }

    private fun initWebView() {
        Trace.beginSection("webviewConfig")
        // A missing web view service skips only the module registration; the version tag below is
        // still computed and stored.
        val webviewService = Axis.getService(IWebViewService::class.java)
        webviewService?.addJsApiModule(UiModule())
        webviewService?.addJsApiModule(DataJsModule())
        webviewService?.addJsApiModule(DeviceJsModule())
        webviewService?.addJsApiModule(ActivityJsModule())

        // The !! throws if the held context is null. With a versionName of 1.2.3, both the log and
        // StringHolder receive tcduiai/1.2.3.
        VersionUtil.getLocalVersion(ContextHolder.resHelper.context!!).versionName().let {
            KLog.info("webview", "tcduiai/$it")
            StringHolder.setValue("tcduiai/$it")
        }
        Trace.endSection()
    }

    private fun initFeedback() {
        Trace.beginSection("initFeedback")
        // The cast throws if the held context is null or is not an Application.
        Axis.getService(IFeedbackLogService::class.java)?.init(ContextHolder.resHelper.context as Application)
        Trace.endSection()
    }

}
