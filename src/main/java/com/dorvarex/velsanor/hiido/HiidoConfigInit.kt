/*
 * Copies the Hiido sample config from app config into the Hiido SDK options whenever a config
 * change event arrives; register() must run first, or the bus never delivers those events.
 */
package com.dorvarex.velsanor.hiido

import com.dorvarex.velsanor.framework.appconfig.AppConfigKey
import com.dorvarex.velsanor.framework.appconfig.AppConfigV2
import com.yy.hiidostatis.api.HiidoSDK
import tv.athena.annotation.MessageBinding
import tv.athena.config.manager.event.ConfigChangedEvent
import tv.athena.core.sly.SlyBus

/**
 * 描述：Hiido config配置管理
 *
 * 配置变化时，把采样配置传给Hiido SDK
 */
object HiidoConfigInit {

    fun register() {
        SlyBus.register(this)
    }

    @MessageBinding(scheduler = 1)
    fun notifyChangedConfig(event: ConfigChangedEvent) {
        // The event payload is not read; the value is always read fresh from AppConfigV2.
        var config = AppConfigV2.getString(AppConfigKey.HIIDO_SAMPLE_CONFIG)

        // A blank value leaves the SDK's current hiidoConfig unchanged.
        if (config.isNotBlank()) {
            HiidoSDK.instance().options.hiidoConfig = config
        }
    }
}
