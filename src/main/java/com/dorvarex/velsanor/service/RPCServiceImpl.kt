/*
 * Configures the request service at start-up and keeps its default headers in line with
 * ICommonHeader. initService registers on the message bus, reads the header and route maps,
 * applies an optional debug server address, then sets the app id, defaults and scode on ISvcConfig
 * before apply(). It also copies the headers into SvcRequest. refreshServiceHeaders repeats only
 * that copy step.
 */
package com.dorvarex.velsanor.service

import com.dorvarex.velsanor.framework.setting.Env
import com.dorvarex.velsanor.framework.setting.EnvSetting
import com.dorvarex.velsanor.service.request.SvcRequest
import tv.athena.annotation.MessageBinding
import tv.athena.annotation.ServiceRegister
import tv.athena.core.axis.Axis
import tv.athena.core.sly.SlyBus
import tv.athena.klog.api.KLog
import tv.athena.service.api.ISvcConfig
import tv.athena.service.api.ISvcService
import tv.athena.service.api.event.ConnectStatusMessage
import tv.athena.util.RuntimeInfo
import tv.athena.util.pref.PrefManager

@ServiceRegister(serviceInterface = MidaTo::class)
class RPCServiceImpl : MidaTo {

    companion object {
        private const val TAG = "RPCServiceImpl"
    }

    override fun initService() {
        // Registration lets the generated SlyBinder deliver ConnectStatusMessage events to
        // onServiceStatus.
        SlyBus.register(this)

        // Only UnsatisfiedLinkError is caught. A missing ISvcService axis point makes the !! below
        // throw a NullPointerException, which reaches the caller.
        try {
            val commonHeaders = Axis.getAxisPoint(ICommonHeader::class.java)?.commonHeader
                    ?: mutableMapOf()
            val commonRouteArgs = Axis.getAxisPoint(ICommonHeader::class.java)?.commonRouteArgs
                    ?: mutableMapOf()
            val svcServiceAxis = Axis.getAxisPoint(ISvcService::class.java)!!
            val svcConfig = svcServiceAxis.config()
            // Runs before apply(), so the debug address is part of the same committed
            // configuration.
            applyServerDebugSettings(svcConfig)
            svcConfig.setAppId(getAppId())
                    .setDefaultHeaders(commonHeaders)
                    .setDefaultRouteArgs(commonRouteArgs)
                    .setSCode(50343)
                    .apply()

            KLog.i(TAG, "initService end")
            SvcRequest.addCommonHeaders(commonHeaders)
        } catch (e: UnsatisfiedLinkError) {
            KLog.e(TAG, "initService error", e)
        }
    }

    private fun applyServerDebugSettings(svcConfig: ISvcConfig) {
        if (RuntimeInfo.isDebuggable) {
            val svrIp = PrefManager.get()!!.getString("ENV_SETTING_SERVER_IP", "")
            val svrPort = PrefManager.get()!!.getInt("ENV_SETTING_SERVER_PORT")
            // Both values are required. An address saved with port 0 is ignored, and the default
            // server is kept.
            if (!svrIp.isNullOrEmpty() && svrPort > 0) {
                svcConfig.setServerIp(svrIp)
                svcConfig.setServerPort(svrPort)
                KLog.i(TAG, "Server test ap ip: $svrIp, port: $svrPort")
            }
        }
    }

    fun getAppId(): Long {
        // TEST and DEV use their own ids; every other environment gets the product id.
        return when (EnvSetting.getEnv()) {
            Env.TEST -> BuildConfig.service_appid_test
            Env.DEV -> BuildConfig.service_appid_dev
            else -> BuildConfig.service_appid_product
        }
    }

    override fun refreshServiceHeaders() {
        KLog.i(TAG, "refreshServiceHeaders")
        // Reading commonHeader again refreshes oaId and fills pcid or setupMark if they are empty,
        // before the map is copied again.
        val commonHeaders = Axis.getAxisPoint(ICommonHeader::class.java)?.commonHeader
                ?: mutableMapOf()
        SvcRequest.addCommonHeaders(commonHeaders)
    }

    @MessageBinding
    fun onServiceStatus(event: ConnectStatusMessage) {
        KLog.i(TAG, "onServiceStatus ${event.status}")

    }
}
