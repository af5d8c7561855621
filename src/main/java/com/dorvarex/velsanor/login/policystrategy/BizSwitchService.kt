/*
 * Keeps a set of blacklisted business codes and three per-session skip flags for login
 * verification steps. init() fills the set asynchronously from a server request, and addBizCode
 * and removeBizCode change it locally. isBizAvailable only checks whether a code is in the set.
 * The skip flags are plain getters and setters, and all three are cleared when SlyBinder passes a
 * LogoutEvent to onLogoutEvent.
 */
package com.dorvarex.velsanor.login.policystrategy

import android.app.Activity
import android.os.Message
import android.util.Log

import com.velsanor.proto.nano.VelsanorRcs
import com.dorvarex.velsanor.login.IBizSwitchService
import com.dorvarex.velsanor.login.IRealIdentifySwitchVerify
import com.dorvarex.velsanor.login.realidentify.RealIdentifySwitchVerify
import com.dorvarex.velsanor.service.request.ProtocolService
import com.dorvarex.velsanor.service.request.ProtocolRequest

import java.lang.ref.WeakReference

import tv.athena.annotation.MessageBinding
import tv.athena.annotation.ServiceRegister
import tv.athena.auth.api.event.LogoutEvent
import tv.athena.core.sly.SlyRegistry
import tv.athena.core.sly.SlyBridge
import tv.athena.klog.api.KLog
import tv.athena.service.api.ServiceFailResult
import tv.athena.service.api.ServiceResponse
import tv.athena.util.toast.ToastUtils

@ServiceRegister(serviceInterface = IBizSwitchService::class)
class BizSwitchService : IBizSwitchService {
    init {
        // Subscribing in the constructor means logout events can arrive before init() is called,
        // so resetting the flags does not wait on the blacklist request.
        SlyRegistry.subscribe(this)
    }

    companion object {
        val TAG = "BizSwitchService"
    }

    /**
     * Starts empty, so every code counts as available until the server response arrives. The
     * response only adds entries and never clears them, so a code stays blocked until
     * removeBizCode is called.
     */
    val blackBizCodes = mutableSetOf<Int>()
    private var skipBindPhone = false
    private var skipRealNameCertify = false
    private var skipFaceCertify = false

    override fun init() {
        //获取开关名单
        ProtocolService.sendRequest(
            ProtocolRequest().apply {
                msgUri("getFunctionSwitchBlackList")
                serviceName("velsanorRcs")
                request(VelsanorRcs.GetFunctionSwitchBlackListReq())
            },
            object : ProtocolService.CallBack<VelsanorRcs.GetFunctionSwitchBlackListResp> {
                override fun get() = VelsanorRcs.GetFunctionSwitchBlackListResp()

                override fun onMessageSuccess(result: ServiceResponse<VelsanorRcs.GetFunctionSwitchBlackListResp>) {
                    val respond = result.message
                    // A null list leaves the set unchanged. Returned codes merge with any codes
                    // already added through addBizCode.
                    if (respond.blackList != null) {
                        blackBizCodes.addAll(respond.blackList.toSet())
                        Log.i(TAG, "BizSwitchService black list" + blackBizCodes)
                    }
                }

                // On failure nothing is added, so every code not added locally stays available.
                override fun onMessageFail(error: ServiceFailResult, e: Exception?) {
                    KLog.e(TAG, "GetFunctionSwitchBlackListReq fail,errorCode:$error")
                }
            })
    }

    override fun addBizCode(bizCode: Int) {
        blackBizCodes.add(bizCode)
    }

    override fun removeBizCode(bizCode: Int) {
        blackBizCodes.remove(bizCode)
    }

    /**
     * Example: with blackBizCodes = {3, 7}, isBizAvailable(7) is false and isBizAvailable(5) is
     * true.
     */
    override fun isBizAvailable(bizCode: Int): Boolean =
        !blackBizCodes.contains(bizCode)

    override fun toastBizUnavailable() {
        ToastUtils.show("功能维护中，请稍后再试")
    }

    override fun createRealIdentifySwitchVerify(scene: Int, activity: Activity?): IRealIdentifySwitchVerify {
        // Builds a new verifier on each call and returns whatever its register method returns for
        // this scene and activity.
        return RealIdentifySwitchVerify().registerRealIdentifySwitchVerify(scene, activity)
    }

    override fun hasSkipBindPhone(): Boolean = skipBindPhone

    override fun setHasSkipBindPhone(data: Boolean) {
        skipBindPhone = data
    }

    override fun hasSkipRealNameCertify(): Boolean = skipRealNameCertify

    override fun setHasSkipRealNameCertify(data: Boolean) {
        skipRealNameCertify = data
    }

    override fun hasSkipFaceCertify(): Boolean = skipFaceCertify

    override fun setHasSkipFaceCertify(data: Boolean) {
        skipFaceCertify = data
    }

    /**
     * Called from SlyBinder.handlerMessage. It resets all three skip flags, so the next login
     * starts with no step skipped.
     */
    @MessageBinding
    fun onLogoutEvent(event: LogoutEvent) {
        skipBindPhone = false
        skipRealNameCertify = false
        skipFaceCertify = false
    }

    class SlyBinder(
        service: BizSwitchService,
        private val messageDispatcher: SlyBridge
    ) : SlyBridge.IMessageHandler {

        /**
         * Held weakly so the binder does not keep the service alive. handlerMessage drops messages
         * once the service has been collected.
         */
        private val target = WeakReference(service)

        /**
         * Declares LogoutEvent as the only message type this binder handles.
         */
        override fun messages(): ArrayList<SlyBridge.MessageConfig> {
            return ArrayList<SlyBridge.MessageConfig>().apply {
                add(
                    SlyBridge.MessageConfig(
                        LogoutEvent::class.java, true, false,
                        0
                    )
                )
            }
        }

        override fun handlerMessage(message: Message) {
            val service = target.get() ?: return
            // Messages whose obj is not a LogoutEvent are ignored.
            when (val realMessage = message.obj) {
                is LogoutEvent -> service.onLogoutEvent(realMessage)
            }
        }
    }
}
