/*
 * Runs a per-scene identity gate that checks whether the current user has a bound phone, real-name
 * certification and face certification, and leads the user to whichever step is still missing.
 * registerRealIdentifySwitchVerify loads the scene's step list, fills the three has* flags off the
 * main thread and then calls realIdentifySwitchVerify. That check either reports success through
 * the completion callback or opens one page or dialog for the first unmet step. Success events
 * from those pages arrive through the SlyRegistry subscription, update the flags and rerun the
 * check, so the user goes through the steps one at a time. Scene 0 also accepts steps marked as
 * skipped in IBizSwitchService, while other scenes require every listed step to be met.
 * unRegisterRealIdentifySwitchVerify drops the activity and callback and stops event delivery.
 */
package com.dorvarex.velsanor.login.realidentify

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.dorvarex.velsanor.certification.api.ICertificationService
import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.commonresource.dialog.CommonDialog
import com.dorvarex.velsanor.commonresource.util.ResourceValues
import com.dorvarex.velsanor.faceidentify.api.FaceCartifySuccessEvent
import com.dorvarex.velsanor.faceidentify.api.IFaceIdentifyService
import com.dorvarex.velsanor.framework.util.AppContextHolder
import com.dorvarex.velsanor.framework.util.BoolUtils
import com.dorvarex.velsanor.login.IAccountService
import com.dorvarex.velsanor.login.IBizSwitchService
import com.dorvarex.velsanor.login.IRealIdentifySwitchVerify
import com.dorvarex.velsanor.login.R
import com.dorvarex.velsanor.login.been.BindPhoneSuccessEvent
import com.dorvarex.velsanor.login.been.RealNameCertifySuccessEvent
import com.dorvarex.velsanor.profile.api.IUserService
import com.dorvarex.velsanor.webview.api.WebViewSkipEvent
import com.velsanor.proto.nano.VelsanorUser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import tv.athena.annotation.MessageBinding
import tv.athena.auth.api.AuthInfo2
import tv.athena.core.axis.Axis
import tv.athena.core.sly.SlyRegistry
import tv.athena.klog.api.KLog

class RealIdentifySwitchVerify : IRealIdentifySwitchVerify {

    companion object {
        val TAG = "RealIdentifySwitchVerify"
    }

    /**
     * Each flag starts true, and register resets it to true before querying, so a step missing
     * from the scene's switch list, or a null list, counts as already met.
     */
    private var hasBindPhone: Boolean = true
    private var hasRealNameCertify: Boolean = true
    private var hasFaceCertify: Boolean = true

    /**
     * These mirror the last value written to IBizSwitchService by the setSkip* methods; the checks
     * in this class read the service through hasSkip* instead of these fields.
     */
    private var skipBindPhoneCache: Boolean = false
    private var skipRealNameCertifyCache: Boolean = false
    private var skipFaceCertifyCache: Boolean = false

    /**
     * Scene and activity from the last register call; the event handlers rerun the check against
     * them. Before register the activity is null, so a rerun ends at the activity check and does
     * nothing.
     */
    private var scene: Int = -1

    private var activity: Activity? = null

    /**
     * The callback is read only when the block queued by notifyVerifyComplete runs, so a callback
     * set right after register still receives the asynchronous result.
     */
    private var verifyCompleteCallback: ((Boolean) -> Unit)? = null

    init {
        SlyRegistry.subscribe(this)
    }

    /**
     * Returns at once; loading the flags and the first check run later on a GlobalScope coroutine,
     * so callers learn the outcome only through the callback set with setVerifyCompleteCallback.
     */
    override fun registerRealIdentifySwitchVerify(scene: Int, activity: Activity?): IRealIdentifySwitchVerify {
        this.activity = activity
        this.scene = scene
        hasBindPhone = true
        hasRealNameCertify = true
        hasFaceCertify = true
        // Runs on the default dispatcher, off the main thread; the steps are queried one after
        // another in list order, each suspending until its service answers.
        GlobalScope.launch {
            Axis.getService(IUserService::class.java)?.querySwitchByScene(scene)?.let {
                KLog.i(TAG, "initRealIdentifySwitchVerify $it")

                // action: 0 bind phone, 1 real-name certify, 2 face certify
                it.forEach { item ->
                    when (item.action) {
                        0 -> {
                            // If IUserService is missing, the phone step counts as unmet (false).
                            hasBindPhone = Axis.getService(IUserService::class.java)?.isPhoneBindedBySuspend() ?: false
                        }
                        1 -> {
                            // suspendCoroutine wraps the callback API so the loop waits for the
                            // answer. An authStatus of 1 counts as certified, while an error
                            // callback or a missing service counts as not certified.
                            hasRealNameCertify = Axis.getService(IUserService::class.java)?.let { service ->
                                suspendCoroutine<Boolean> { cont ->
                                    service.isUserVerifyRealName(AuthInfo2.getUid(), object : IDataCallback<VelsanorUser.GetSaAuthInfoResp> {
                                        override fun onDataLoaded(data: VelsanorUser.GetSaAuthInfoResp) = cont.resume(data.authStatus == 1)
                                        override fun onDataNotAvailable(errorCode: Int, desc: String) = cont.resume(false)
                                    })
                                }
                            } ?: false
                        }
                        2 -> {
                            // If the service or the current user info is null, the safe call
                            // yields null. Since null == 1 is false, the face step then counts as
                            // unmet.
                            hasFaceCertify = Axis.getService(IUserService::class.java)?.getCurrentUserInfo()?.identificationStatus == 1
                        }
                        else -> {
                        }
                    }
                }
            }

            KLog.i(
                TAG, "registerRealIdentifySwitchVerify " +
                        "hasBindPhone:$hasBindPhone hasSkipBindPhone:${hasSkipBindPhone()}" +
                        " hasRealNameCertify:$hasRealNameCertify hasSkipRealNameCertify:${hasSkipRealNameCertify()}" +
                        " hasFaceCertify$hasFaceCertify hasSkipFaceCertify${hasSkipFaceCertify()}"
            )
            // Called from the background coroutine; the check switches to the main dispatcher
            // itself before it opens any page or dialog.
            realIdentifySwitchVerify(scene, activity)
        }
        return this
    }

    override fun setVerifyCompleteCallback(verifyCompleteCallback: ((Boolean) -> Unit)?) {
        this.verifyCompleteCallback = verifyCompleteCallback
    }

    /**
     * After this the stored activity is null, so later reruns of the check and later
     * notifyVerifyComplete calls do nothing. A block already queued by notifyVerifyComplete finds
     * the callback null and invokes nothing.
     */
    override fun unRegisterRealIdentifySwitchVerify() {
        this.activity = null
        this.verifyCompleteCallback = null
        SlyRegistry.unsubscribe(this)
    }

    /**
     * BoolUtils.isTrue turns a missing service or a null answer into false, so without
     * IBizSwitchService no step counts as skipped.
     */
    private fun hasSkipBindPhone(): Boolean {
        return BoolUtils.isTrue(Axis.getService(IBizSwitchService::class.java)?.hasSkipBindPhone())
    }

    /**
     * Writes to the service first and then to the local cache; with no service only the cache
     * changes, and hasSkipBindPhone still reports false.
     */
    private fun setSkipBindPhone(hasSkip: Boolean) {
        Axis.getService(IBizSwitchService::class.java)?.setHasSkipBindPhone(hasSkip)
        skipBindPhoneCache = hasSkip
    }

    private fun hasSkipRealNameCertify(): Boolean {
        return BoolUtils.isTrue(Axis.getService(IBizSwitchService::class.java)?.hasSkipRealNameCertify())
    }

    private fun setSkipRealNameCertify(hasSkip: Boolean) {
        Axis.getService(IBizSwitchService::class.java)?.setHasSkipRealNameCertify(hasSkip)
        skipRealNameCertifyCache = hasSkip
    }

    private fun hasSkipFaceCertify(): Boolean {
        return BoolUtils.isTrue(Axis.getService(IBizSwitchService::class.java)?.hasSkipFaceCertify())
    }

    private fun setSkipFaceCertify(hasSkip: Boolean) {
        Axis.getService(IBizSwitchService::class.java)?.setHasSkipFaceCertify(hasSkip)
        skipFaceCertifyCache = hasSkip
    }

    /**
     * The result is delivered only for a FragmentActivity. launchWhenResumed holds the invoke
     * until that activity is resumed and runs it on the main thread, even when the result comes
     * from a background coroutine. For a null activity or any other activity type, nothing is
     * reported.
     */
    private fun notifyVerifyComplete(isSucess: Boolean) {
        val activity = activity
        if (activity is FragmentActivity) {
            activity.lifecycleScope.launchWhenResumed {
                verifyCompleteCallback?.invoke(isSucess)
            }
        }
    }

    /**
     * Runs one pass of the gate: it either reports success or opens exactly one page or dialog for
     * the first unmet step in list order. Returning from withContext ends the loop, so later steps
     * wait for the next pass that a success event triggers.
     */
    private fun realIdentifySwitchVerify(scene: Int, activity: Activity?) {

        // A null or finishing activity ends the pass silently, without calling the callback.
        if (activity != null && activity.isFinishing.not()) {
            if (0 == scene) {
                // Each step passes if it is met or skipped. Example: phone unbound but skipped,
                // real-name certified, and face not certified and not skipped gives true && true
                // && false, so the else branch sends the user to the face page.
                if ((hasBindPhone || hasSkipBindPhone()) && (hasRealNameCertify || hasSkipRealNameCertify()) && (hasFaceCertify || hasSkipFaceCertify())) {
                    KLog.i(
                        TAG, "realIdentifySwitchVerify " +
                                "hasBindPhone:$hasBindPhone hasSkipBindPhone:${hasSkipBindPhone()}" +
                                " hasRealNameCertify:$hasRealNameCertify hasSkipRealNameCertify:${hasSkipRealNameCertify()}" +
                                " hasFaceCertify$hasFaceCertify hasSkipFaceCertify${hasSkipFaceCertify()}"
                    )
                    if (activity is FragmentActivity) {
                        notifyVerifyComplete(true)
                    }
                } else {
                    //注册时
                    GlobalScope.launch {
                        // The list is fetched again instead of reusing the one from register, so
                        // the order and each item.skip come from this query.
                        val list = Axis.getService(IUserService::class.java)?.querySwitchByScene(scene)
                        list?.let {
                            withContext(Dispatchers.Main) {
                                it.forEach { item ->
                                    when (item.action) {
                                        0 -> {
                                            if (!hasBindPhone && !hasSkipBindPhone()) {
                                                KLog.i(TAG, "realIdentifySwitchVerify bindPhone toBindPhonePage")
                                                // When the activity is not a FragmentActivity, the
                                                // phone step does not return, and the loop goes on
                                                // to the next unmet step.
                                                if (activity is FragmentActivity) {
                                                    //去绑定
                                                    Axis.getService(IAccountService::class.java)?.toBindPhonePage(activity)
                                                    return@withContext
                                                }
                                            }
                                        }
                                        1 -> {
                                            if (!hasRealNameCertify && !hasSkipRealNameCertify()) {
                                                KLog.i(TAG, "realIdentifySwitchVerify toCertificationPage ${item.skip}")
                                                // Passes item.skip through unchanged, with REGISTER
                                                // as the origin.
                                                Axis.getService(ICertificationService::class.java)?.toCertificationPage(activity, ICertificationService.CertificationFrom.REGISTER, item.skip)
                                                return@withContext
                                            }
                                        }
                                        2 -> {
                                            if (!hasFaceCertify && !hasSkipFaceCertify()) {
                                                KLog.i(TAG, "realIdentifySwitchVerify toFaceIdentifyPage ${item.skip}")
                                                Axis.getService(IFaceIdentifyService::class.java)?.toFaceIdentifyPage(activity, IFaceIdentifyService.From.REGISTER_USER_INFO_CONFIRM, item.skip)
                                                return@withContext
                                            }
                                        }
                                    }
                                }
                            }

                        }
                    }
                }

            } else {
                // Outside scene 0 the skip flags are ignored, so a skipped step still counts as
                // unmet. For example, an unmet real-name step shows the real-name dialog even if
                // its skip flag is set.
                if (hasBindPhone && hasRealNameCertify && hasFaceCertify) {
                    KLog.i(
                        TAG, "realIdentifySwitchVerify sucess hasBindPhone:" + hasBindPhone
                                + " hasRealNameCertify:" + hasRealNameCertify
                                + " hasFaceCertify:" + hasFaceCertify
                    )
                    notifyVerifyComplete(true)
                } else {
                    GlobalScope.launch {
                        val list = Axis.getService(IUserService::class.java)?.querySwitchByScene(scene)
                        list?.let {
                            withContext(Dispatchers.Main) {
                                it.forEach { item ->
                                    when (item.action) {
                                        0 -> {
                                            // Follows the same first-unmet-step rule as scene 0,
                                            // but each unmet step shows a confirm dialog instead
                                            // of opening its page directly.
                                            if (!hasBindPhone) {
                                                KLog.i(TAG, "realIdentifySwitchVerify bindPhone toBindPhonePage")
                                                if (activity is FragmentActivity) {
                                                    showBindPhoneDialog(item.skip)
                                                    return@withContext
                                                }
                                            }
                                        }
                                        1 -> {
                                            if (!hasRealNameCertify) {
                                                KLog.i(TAG, "realIdentifySwitchVerify toCertificationPage ${item.skip}")
                                                showRealNameDialog(item.skip)
                                                return@withContext

                                            }
                                        }
                                        2 -> {
                                            if (!hasFaceCertify) {
                                                KLog.i(TAG, "realIdentifySwitchVerify toFaceIdentifyPage ${item.skip}")
                                                showFaceDialog(item.skip)
                                                return@withContext
                                            }
                                        }
                                    }
                                }
                            }

                        }
                    }
                }
            }
        }
    }

    /**
     * Dialogs attach to the current top activity, not the stored one. If the top activity is not a
     * FragmentActivity, the method returns without showing anything or reporting a result.
     */
    private fun showBindPhoneDialog(autoPop: Boolean) {
        val topActivity = AppContextHolder.getTopActivity()
        if (topActivity !is FragmentActivity) {
            return
        }
        CommonDialog.Builder()
            .setContent(ResourceValues.getString(R.string.verify_please_bind_phone))
            .setCancelText(ResourceValues.getString(R.string.cancel))
            .setOnConfirmListener(object : CommonDialog.Builder.OnConfirmListener {
                override fun onConfirm() {
                    Axis.getService(IAccountService::class.java)?.toBindPhonePage(topActivity)
                }
            })
            .setOnCancelListener(object : CommonDialog.Builder.OnCancelListener {
                // Cancelling ends the gate with false. Confirming only opens the page, and the
                // result then comes back through the success events below.
                override fun onCancel() {
                    notifyVerifyComplete(false)
                }
            })
            .build()
            .showAllowingStateLoss(topActivity, "bindPhone")
    }

    private fun showRealNameDialog(autoPop: Boolean) {
        val topActivity = AppContextHolder.getTopActivity()
        if (topActivity !is FragmentActivity) {
            return
        }
        CommonDialog.Builder()
            .setContent(ResourceValues.getString(R.string.verify_please_real_name))
            .setCancelText(ResourceValues.getString(R.string.cancel))
            .setOnConfirmListener(object : CommonDialog.Builder.OnConfirmListener {
                override fun onConfirm() {
                    // Unlike the scene 0 path, this uses the DEFAULT origin together with the
                    // dialog's autoPop value.
                    Axis.getService(ICertificationService::class.java)?.toCertificationPage(topActivity, ICertificationService.CertificationFrom.DEFAULT, autoPop)
                }
            })
            .setOnCancelListener(object : CommonDialog.Builder.OnCancelListener {
                override fun onCancel() {
                    notifyVerifyComplete(false)
                }
            })
            .build()
            .showAllowingStateLoss(topActivity, "realName")
    }

    private fun showFaceDialog(autoPop: Boolean) {
        val topActivity = AppContextHolder.getTopActivity()
        if (topActivity !is FragmentActivity) {
            return
        }
        CommonDialog.Builder()
            .setContent(ResourceValues.getString(R.string.verify_please_face))
            .setCancelText(ResourceValues.getString(R.string.cancel))
            .setOnConfirmListener(object : CommonDialog.Builder.OnConfirmListener {
                override fun onConfirm() {
                    // Face pages opened from a dialog use REAL_IDENTIFY as the origin.
                    Axis.getService(IFaceIdentifyService::class.java)?.toFaceIdentifyPage(topActivity, IFaceIdentifyService.From.REAL_IDENTIFY, autoPop)
                }
            })
            .setOnCancelListener(object : CommonDialog.Builder.OnCancelListener {
                override fun onCancel() {
                    notifyVerifyComplete(false)
                }
            })
            .build()
            .showAllowingStateLoss(topActivity, "realFace")
    }

    /**
     * A web-view skip result drives the phone step. On success it marks the step met and skipped
     * and reruns the gate; on failure it marks the step unmet and not skipped and reports false.
     */
    @MessageBinding
    fun onWebViewSkipEvent(event: WebViewSkipEvent) {
        KLog.i(TAG, "realIdentifySwitchVerify onWebViewSkipEvent $event")
        hasBindPhone = event.isSucess
        setSkipBindPhone(event.isSucess)
        if (event.isSucess) {
            realIdentifySwitchVerify(scene, activity)
        } else {
            notifyVerifyComplete(false)
        }
    }

    @MessageBinding
    fun onBindPhoneSuccessEvent(event: BindPhoneSuccessEvent) {
        KLog.i(TAG, "onBindPhoneSuccessEvent,event:$event")
        // Unlike the other handlers, this one treats every event as success, so the phone step is
        // marked met and skipped before the gate reruns.
        hasBindPhone = true
        setSkipBindPhone(true)
        realIdentifySwitchVerify(scene, activity)
    }

    @MessageBinding
    fun onRealNameCertifySuccessEvent(event: RealNameCertifySuccessEvent) {
        KLog.i(TAG, "realIdentifySwitchVerify onRealNameCertifySuccessEvent $event")
        // Both hasRealNameCertify and the stored skip flag follow isSucess, so a failure also
        // clears any earlier skip before false is reported.
        hasRealNameCertify = event.isSucess
        setSkipRealNameCertify(event.isSucess)
        if (event.isSucess) {
            realIdentifySwitchVerify(scene, activity)
        } else {
            notifyVerifyComplete(false)
        }
    }

    @MessageBinding
    fun onFaceCartifySuccessEvent(event: FaceCartifySuccessEvent) {
        KLog.i(TAG, "realIdentifySwitchVerify onFaceCartifySuccessEvent $event")
        // Works the same way for the face step: success reruns the gate, which may open the next
        // unmet step or report true.
        hasFaceCertify = event.isSucess
        setSkipFaceCertify(event.isSucess)
        if (event.isSucess) {
            realIdentifySwitchVerify(scene, activity)
        } else {
            notifyVerifyComplete(false)
        }
    }
}
