package com.dorvarex.velsanor.commonresource.bean.domain

import com.dorvarex.velsanor.framework.setting.Env
import com.dorvarex.velsanor.framework.setting.EnvSetting

/**
 * Description:host以及url配置集合类
 */
object HostConfig {

    private var scheme: String = "https"

    private val testProvider: TestDomainProvider by lazy {
        TestDomainProvider()
    }
    private val prodProvider: ProdDomainProvider by lazy {
        ProdDomainProvider()
    }

    /**
     * Must stay below the lazy providers: object properties initialize in order, and an earlier
     * reference would hit an unset delegate.
     */
    private var provider: IDomainProvider = when(EnvSetting.instance.env) {
        Env.TEST, Env.DEV -> testProvider
        else -> prodProvider
    }

    /**
     * H5页面对应的hosts
     */
    private val webViewHost: String
        get() = provider.webViewUrlHost

    /**
     * 经济部对应的hosts
     */
    private val empHost: String
        get() = provider.empUrlHost

    /**
     * 经济部对应的hosts
     */
    private val revenueHost: String
        get() = provider.revenueUrlHost

    /**
     * H5 地址
     */
    var webViewUrl: String = scheme + "://" + webViewHost

    /**
     * 经济部地址
     */
    var empUrl: String = scheme + "://" + empHost

    /**
     * Revenue地址
     */
    var revenueUrl: String = scheme + "://" + revenueHost

}
