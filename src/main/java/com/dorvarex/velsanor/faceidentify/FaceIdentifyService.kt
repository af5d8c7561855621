/*
 * Implements IFaceIdentifyService and registers it via ServiceRegister: it opens
 * FaceIdentifyActivity, delegates status queries to FaceIdentifyRepository and shows the tips
 * dialog. init subscribes the service to SlyBus, and only after that are unicast messages
 * delivered to onFaceIdentifyUnicast. A matching unicast is parsed into
 * GetIdentificationResultResp, posted as IdentifyResultEvent, pushed to the user and feedback
 * services and reported as a stat event.
 */
package com.dorvarex.velsanor.faceidentify

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import com.aivacom.tcduiai.R
import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.faceidentify.api.IFaceIdentifyService
import com.dorvarex.velsanor.faceidentify.repository.FaceIdentifyRepository
import com.dorvarex.velsanor.faceidentify.widget.FaceIdentifyTipsDialog
import com.dorvarex.velsanor.feedback.FeedbackPack
import com.dorvarex.velsanor.feedback.IFeedbackLogService
import com.dorvarex.velsanor.framework.crash.TryCatchUtils
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.framework.util.isTrue
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.profile.api.IUserService
import tv.athena.annotation.MessageBinding
import tv.athena.annotation.ServiceRegister
import tv.athena.core.axis.Axis
import tv.athena.core.sly.SlyBus
import tv.athena.klog.api.KLog
import tv.athena.service.api.event.UnicastMessage

@ServiceRegister(serviceInterface = IFaceIdentifyService::class)
class FaceIdentifyService : IFaceIdentifyService {

    companion object {
        private const val TAG = "FaceIdentifyService"
    }

    /**
     * Connectivity comes from activeNetworkInfo; a null context leaves isConnected null. When the
     * check fails, a no-network toast is shown and no activity starts.
     */
    override fun toFaceIdentifyPage(act: Context?, from: IFaceIdentifyService.From) {
        val isConnected = act?.let {
            val cm = it.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val netInfo = cm.activeNetworkInfo
            netInfo?.isConnectedOrConnecting ?: false
        }
        if (!isConnected.isTrue()) {
            ToastUtil.showToastRes(R.string.faceidentify_no_network)
            return
        }
        FaceIdentifyActivity.start(act, from.value)
    }

    /**
     * With canSkip false this falls back to the network-checked overload; with canSkip true it
     * starts directly, with no connectivity check, and enables skipping.
     */
    override fun toFaceIdentifyPage(act: Context?, from: IFaceIdentifyService.From, canSkip: Boolean) {
        if (!canSkip) {
            toFaceIdentifyPage(act, from)
            return
        }
        FaceIdentifyActivity.start(act, from.value, true)
    }

    override fun getIdentificationStatusReq(callback: IDataCallback<Int>?) {
        FaceIdentifyRepository.getIdentificationStatus(callback)
    }

    override fun showFaceIdentifyTipsDialog(act: Activity?, from: IFaceIdentifyService.DialogFrom, data: IFaceIdentifyService.FaceIdentifyTipsDialogData?) {
        KLog.info(TAG, "showFaceIdentifyTipsDialog,from:$from")
        FaceIdentifyTipsDialog.show(act, from, data)
    }

    override fun init() {
        //注册 unicast
        SlyBus.subscribe(this)
    }

    @Suppress("UNUSED")
    @MessageBinding
    fun onFaceIdentifyUnicast(event: UnicastMessage) {
        // Only the velsanorUser identifyUnicast message is handled; every other unicast is ignored.
        if ("velsanorUser" == event.serviceName()
                && "identifyUnicast" == event.functionName) {
            // Steps run in order: rebroadcast first, then the user status update, the feedback
            // pack and the report. A failure in parsing or in any later step reaches the second
            // lambda, which logs it.
            TryCatchUtils.tryCatch({
                val resp = VelsanorUser.GetIdentificationResultResp.parseFrom(event.data())
                KLog.info(TAG, "onFaceIdentifyUnicast,resp:$resp")
                SlyBus.post(IdentifyResultEvent(resp))
                Axis.getService(IUserService::class.java)?.updateCurrentUserIdentifyStatus(resp.status)
                Axis.getService(IFeedbackLogService::class.java)?.addExtendFeedbackPack(FeedbackPack(FeedbackPack.faceIdentify, resp.status, resp.message))
                reportIdentifyResult(resp)
            }, {
                KLog.error(TAG, "parse onFaceIdentifyUnicast fail", it)
            })
        }
    }

    private fun reportIdentifyResult(resp: VelsanorUser.GetIdentificationResultResp) {
        // Status 1 or 2 becomes key "1" or "2", and any other status gives an empty key.
        val key1 = when (resp.status) {
            1 -> {
                "1"
            }
            2 -> {
                "2"
            }
            else -> ""
        }
        // key2 stays empty only when gender is 2; any other gender sends the fixed mismatch text.
        val key2 = if (resp.gender == 2) {
            ""
        } else {
            //真人认证性别与账户所选的性别不符
            "真人认证性别与账户所选的性别不符"
        }
        Axis.getService(IHiido::class.java)?.sendEvent("21301", "0013", key1, key2)
    }

}
