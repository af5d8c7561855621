package com.dorvarex.velsanor.revenue.gift.giftbar

import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.schemalaunch.IUriService
import tv.athena.core.axis.Axis

/**
 * Opens the record page uri and reports the click.
 */
class GiftBarRecordAction(private val url: String) : () -> Unit {
    override fun invoke() {
        // The click is still reported when no uri service is available.
        Axis.getService(IUriService::class.java)?.handlerUri(url)
        Axis.getService(IHiido::class.java)?.sendEvent("40200", "0001", "1")
    }

}
