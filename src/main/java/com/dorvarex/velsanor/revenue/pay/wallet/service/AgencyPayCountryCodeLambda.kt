/*
 * Adds the same default country code to the given JSON under both countryCode and simCountryCode
 * when invoked, and does nothing else.
 */
package com.dorvarex.velsanor.revenue.pay.wallet.service

import com.dorvarex.velsanor.framework.location.LocationService
import org.json.JSONObject

internal class AgencyPayCountryCodeLambda(private val dataJson: JSONObject) : Function0<Unit> {
    override fun invoke() {
        // With no LocationService instance, the value passed here is null.
        dataJson.put("countryCode", LocationService.instance?.getDefaultCountryCode())
        dataJson.put("simCountryCode", LocationService.instance?.getDefaultCountryCode())
    }
}
