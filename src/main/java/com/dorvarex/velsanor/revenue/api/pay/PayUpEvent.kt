package com.dorvarex.velsanor.revenue.api.pay

import tv.athena.core.sly.SlyMessage

/**
 * Posted when the pay-upgrade link is opened, so the home screen starts the pay upgrade.
 */
class PayUpEvent : SlyMessage
