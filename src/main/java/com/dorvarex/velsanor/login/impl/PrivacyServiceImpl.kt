/*
 * Manages consent to the privacy policy. Agreement state and dialogs are handed to the dialog
 * classes, while policy versions are kept in preferences as the latest known server policy, the
 * latest agreed policy and a pending release time to report. agreePrivacy copies the server policy
 * into the agreed slot and queues its release time. reportAgreePrivacyAgreement later sends that
 * time and then refreshes the stored server policy. isPrivacyChange compares the server and agreed
 * copies to decide whether the user must be asked again.
 */
package com.dorvarex.velsanor.login.impl

import android.app.Dialog
import android.content.Context
import com.dorvarex.velsanor.commonresource.bean.ApiUrls
import com.dorvarex.velsanor.framework.util.JsonUtils
import com.dorvarex.velsanor.framework.util.PreferenceHelper
import com.dorvarex.velsanor.framework.util.TimeUtils
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.login.IPrivacyService
import com.dorvarex.velsanor.login.been.PrivacyPolicyChangeResp
import com.dorvarex.velsanor.login.policy.PolicyNoticeProvider
import com.dorvarex.velsanor.login.privacy.dialog.PrivacyChangeNoticeDialog
import com.dorvarex.velsanor.login.privacy.dialog.PrivacyDialog
import com.dorvarex.velsanor.login.util.IReportAgreePrivacyService
import com.dorvarex.velsanor.login.util.PrivacySpKeys
import io.reactivex.schedulers.Schedulers
import tv.athena.annotation.ServiceRegister
import tv.athena.auth.api.AuthFacade
import tv.athena.core.axis.Axis
import tv.athena.http.api.IHttpService
import tv.athena.klog.api.KLog

@ServiceRegister(serviceInterface = IPrivacyService::class)
class PrivacyServiceImpl : IPrivacyService {
    override fun setAgreePrivacyAgreement(agree: Boolean) {
        PrivacyDialog.setAgreed(agree)
    }

    override fun isAgreePrivacyAgreement(): Boolean {
        return PrivacyDialog.isAgreed()
    }

    override fun getPrivacyDialog(context: Context, scenes: IPrivacyService.Scenes, listener: IPrivacyService.IDialogClickListener): Dialog {
        val dialog = PrivacyDialog(context, scenes)
        dialog.dialogListener = listener
        return dialog
    }

    override fun getPrivacyChangeNoticeDialog(
        context: Context,
        privacyContent: String,
        isFirstDialog: Boolean,
        exitIfDisagree: Boolean,
        listener: IPrivacyService.IDialogClickListener
    ): Dialog {
        val dialog = PrivacyChangeNoticeDialog(context, privacyContent, isFirstDialog, exitIfDisagree)
        dialog.dialogListener = listener
        return dialog
    }

    override fun reportAgreePrivacyAgreement() {
        // A negative value, including the -1 default, means no agreement is waiting to be
        // reported.
        val releaseTime = PreferenceHelper.getInstance().getLong(PrivacySpKeys.getReportPrivacyReleaseTimeKey(), -1)
        if (releaseTime < 0) {
            KLog.info("reportAgreePrivacyAgreement", "not need report")
            fetchLatestPrivacyAgreement()
            return
        }
        val url: String = ApiUrls.getPrivacyAgreeUrl()
        val hiido: IHiido? = Axis.getService(IHiido::class.java)
        val hdid = hiido?.getHdid() ?: ""
        val appId: String = ApiUrls.getAppKey()
        val pcid = AuthFacade.getPcid()
        val service = Axis.getService(IHttpService::class.java)
        // The report runs on an io thread. If the HTTP service or its proxy is missing, nothing is
        // sent and the latest policy is not fetched either.
        service?.create(IReportAgreePrivacyService::class.java)?.report(url, releaseTime, pcid, hdid, "Android", appId, "8.6.4")
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(Schedulers.io())
            ?.subscribe({
                KLog.info("reportAgreePrivacyAgreement", "report result:$it")
                if (it != null && it.code == 0) {
                    // Resetting to -1 on code 0 stops the same agreement from being reported
                    // again. Any other result keeps it for the next call.
                    PreferenceHelper.getInstance().putLong(PrivacySpKeys.getReportPrivacyReleaseTimeKey(), -1)
                }
                // The latest policy is refreshed after the report whether it succeeded or failed.
                fetchLatestPrivacyAgreement()
            }, {
                KLog.error("reportAgreePrivacyAgreement", "report err:$it")
                fetchLatestPrivacyAgreement()
            })
    }

    private fun fetchLatestPrivacyAgreement() {
        val url: String = ApiUrls.getLatestPrivacyUrl()
        val hiido: IHiido? = Axis.getService(IHiido::class.java)
        val hdid = hiido?.getHdid() ?: ""
        val appId: String = ApiUrls.getAppKey()
        val pcid = AuthFacade.getPcid()
        val service = Axis.getService(IHttpService::class.java)
        service?.create(IReportAgreePrivacyService::class.java)?.getLatestPrivacyAgreement(url, pcid, hdid, "Android", appId, "8.6.4")
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(Schedulers.io())
            ?.subscribe({
                KLog.info("reportAgreePrivacyAgreement", "latest result:$it")
                // Only a code-0 reply that carries data replaces the stored server policy. Errors
                // keep the previous copy.
                if (it != null && it.code == 0 && it.data != null) {
                    PreferenceHelper.getInstance().putString(PrivacySpKeys.getLatestServerPrivacyKey(), JsonUtils.toJson(it.data))
                }
            }, {
                KLog.error("reportAgreePrivacyAgreement", "latest err:$it")
            })
    }

    override fun getServerPrivacyPolicyChangeResp(): PrivacyPolicyChangeResp? {
        val noticeContent = PolicyNoticeProvider.getNoticeContent()
        val latestServer = JsonUtils.fromJson(noticeContent, PrivacyPolicyChangeResp::class.java)
        val savedServer = JsonUtils.fromJson(PreferenceHelper.getInstance().getString(PrivacySpKeys.getLatestServerPrivacyKey()), PrivacyPolicyChangeResp::class.java)
        // The stored copy wins when the provider gives nothing, or when a stored copy exists with
        // the same change text or an equal or newer release time. For example, with stored 200, a
        // provider policy at 300 with new text is stored and returned, while one at 150 returns
        // the stored copy. If both are missing, the result is null.
        return if (latestServer == null || (savedServer != null && (latestServer.changeContent == savedServer.changeContent || latestServer.releaseTime <= savedServer.releaseTime))) {
            savedServer
        } else {
            PreferenceHelper.getInstance().putString(PrivacySpKeys.getLatestServerPrivacyKey(), noticeContent)
            latestServer
        }
    }

    private fun getAgreedPrivacyPolicy(): PrivacyPolicyChangeResp? {
        val latestAgreed = JsonUtils.fromJson(PreferenceHelper.getInstance().getString(PrivacySpKeys.getLatestAgreePrivacyKey()), PrivacyPolicyChangeResp::class.java)
        return latestAgreed
    }

    override fun agreePrivacy() {
        //  save latest server privacy to latest agreed privacy
        val noticeContent = PreferenceHelper.getInstance().getString(PrivacySpKeys.getLatestServerPrivacyKey())
        PreferenceHelper.getInstance().putString(PrivacySpKeys.getLatestAgreePrivacyKey(), noticeContent)

        // When no policy is known this queues 0, which is not negative, so the next report still
        // sends it.
        val releaseTime = getServerPrivacyPolicyChangeResp()?.releaseTime ?: 0
        PreferenceHelper.getInstance().putLong(PrivacySpKeys.getReportPrivacyReleaseTimeKey(), releaseTime)
    }

    override fun isPrivacyChange(): Boolean {
        val latestServer = getServerPrivacyPolicyChangeResp()
        val latestAgreed = getAgreedPrivacyPolicy()
        // A change needs non-empty change text on the server copy, plus either no agreed copy or a
        // later release time. For example, server 300 over agreed 200 gives true, and equal times
        // give false.
        if (latestServer?.changeContent?.isNotEmpty() == true && latestAgreed == null) {
            return true
        } else if (latestServer?.changeContent?.isNotEmpty() == true && latestAgreed != null && latestServer.releaseTime > latestAgreed.releaseTime) {
            return true
        }
        return false
    }
    /**
     * Preference key holding the time in milliseconds when the phone permission was last denied.
     */
    private val phonePermissionKey = "permission_read_phone"

    override fun setPhonePermissionDenied() {
        PreferenceHelper.getInstance().putLong(phonePermissionKey, System.currentTimeMillis())
    }

    override fun isPhonePermissionDeniedSameDay(): Boolean {
        // Reads 0 when no denial was recorded.
        val lastValueTime = PreferenceHelper.getInstance().getLong(phonePermissionKey, 0)
        return TimeUtils.isSameDay(lastValueTime, System.currentTimeMillis())
    }

    override fun start() {
    }
}
