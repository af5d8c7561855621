/*
 * Fixed test hosts that HostConfig picks under TEST or DEV; the web-view value includes a /mobile
 * path.
 */
package com.dorvarex.velsanor.commonresource.bean.domain

class TestDomainProvider : IDomainProvider {
    override val empUrlHost: String
        get() = "m-test.platform.example"
    override val revenueUrlHost: String
        get() = "turnover-cn-test.platform.example"
    override val webViewUrlHost: String
        get() = "m-test.platform.example/mobile"
}
