/*
 * Runs one startup step that initialises login, face identification, video beauty, sharing and A/B
 * testing through services looked up from Axis. run() calls them in a fixed sequence, and each
 * lookup uses ?. so a service Axis does not return is skipped silently. The login and A/B steps
 * read PrivacyDialog.isPrivacyAgreed at call time and return early with a warning when it is
 * false. The other three steps run regardless of consent. getAppId() picks the login app id from
 * the current EnvSetting environment.
 */
package com.dorvarex.velsanor.launchtasks.tasks

import android.os.Trace
import com.dorvarex.velsanor.BuildConfig
import com.dorvarex.velsanor.abtest.api.IABTestService
import com.dorvarex.velsanor.faceidentify.api.IFaceIdentifyService
import com.dorvarex.velsanor.framework.hugo.DebugLog
import com.dorvarex.velsanor.framework.setting.Env
import com.dorvarex.velsanor.framework.setting.EnvSetting
import com.dorvarex.velsanor.framework.util.TimeLogUtil
import com.dorvarex.velsanor.launchtasks.BaseLaunchTask
import com.dorvarex.velsanor.login.ILoginService
import com.dorvarex.velsanor.login.IPrivacyService
import com.dorvarex.velsanor.login.privacy.dialog.PrivacyDialog
import com.dorvarex.velsanor.videobeauty.IVideoBeautyService
import tv.athena.auth.api.AuthFacade
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog
import tv.athena.share.api.IShareService

class AsyncLaunchFourTask : BaseLaunchTask(taskName) {

    companion object {
        val taskName = "AsyncLaunchTaskFour"
    }

    @DebugLog
    override fun run() {
        initLogin()
        initFaceIdentify()
        initVideoBeauty()
        initShare()
        initABTest()
    }

    @DebugLog
    private fun initLogin() {
        // Without privacy consent, neither the login service nor auto-login is touched, and the
        // timing log below is not written.
        if (!PrivacyDialog.isPrivacyAgreed) {
            KLog.warn(taskName, "initLogin not agree privacy")
            return
        }

        Axis.getService(ILoginService::class.java)?.init(getAppId())
        // Auto-login happens only when IPrivacyService is present and reports no privacy change.
        // If that service is missing, login is still initialised but no auto-login starts.
        Axis.getService(IPrivacyService::class.java)?.let {
            if (!it.isPrivacyChange()) {
                AuthFacade.autoLoginNow()
            }
        }
        TimeLogUtil.instance.log("initLogin end")
    }

    /**
     * Maps TEST to the test id and DEV to the dev id; every other environment value falls through
     * to the product id.
     */
    fun getAppId(): Long {
        return when (EnvSetting.instance.env) {
            Env.TEST -> BuildConfig.service_appid_test
            Env.DEV -> BuildConfig.service_appid_dev
            else -> BuildConfig.service_appid_product
        }
    }

    @DebugLog
    private fun initABTest() {
        if (!PrivacyDialog.isPrivacyAgreed) {
            KLog.warn(taskName, "initKinds not agree privacy")
            return
        }
        Axis.getService(IABTestService::class.java)?.init()
    }

    @DebugLog
    private fun initFaceIdentify() {
        // Begin and end must stay paired on the same thread so the named section closes around
        // only this init call.
        Trace.beginSection("initFaceIdentify")
        Axis.getService(IFaceIdentifyService::class.java)?.init()
        Trace.endSection()
    }

    @DebugLog
    private fun initVideoBeauty() {
        Trace.beginSection("initVideoBeautyDefaultSticker")
        Axis.getService(IVideoBeautyService::class.java)?.init()
        Trace.endSection()
    }

    @DebugLog
    private fun initShare() {
        Trace.beginSection("initShare")
        Axis.getService(IShareService::class.java)?.config()?.apply()
        Trace.endSection()
    }

}
