// Stand-in for the YY revenue SDK (not served): the revenue instance of one app id; its app pay
// service is the billing stand-in.
package com.yy.mobile.framework.revenuesdk

import com.yy.mobile.framework.revenuesdk.payapi.IAppPayService
import com.yy.mobile.framework.revenuesdk.payapi.AppPayServiceStandIn

interface IRevenue {
    fun getAppPayService(): IAppPayService?
}

class Revenue(val appId: Int) : IRevenue {
    private val appPayService = AppPayServiceStandIn()

    override fun getAppPayService(): IAppPayService = appPayService
}
