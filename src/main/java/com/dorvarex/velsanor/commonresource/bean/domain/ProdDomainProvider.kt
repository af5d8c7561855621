/*
 * Fixed production hosts that HostConfig uses outside TEST and DEV; the web-view value includes a
 * /mobile path.
 */
package com.dorvarex.velsanor.commonresource.bean.domain

class ProdDomainProvider : IDomainProvider {
    override val empUrlHost: String
        get() = "m.platform.example"
    override val revenueUrlHost: String
        get() = "turnover-cn.platform.example"
    override val webViewUrlHost: String
        get() = "m.platform.example/mobile"
}
