/*
 * Binds IUrlProviderService to PersonalUrlProvider, so each call to buildAxisPoint constructs a
 * new PersonalUrlProvider.
 */
package com.dorvarex.velsanor.url.api

import com.dorvarex.velsanor.personal.impl.PersonalUrlProvider

import tv.athena.core.axis.AxisProvider

class `IUrlProviderService$$AxisBinder` : AxisProvider<IUrlProviderService> {
    override fun buildAxisPoint(apiType: Class<IUrlProviderService>): IUrlProviderService {
        return PersonalUrlProvider()
    }
}
