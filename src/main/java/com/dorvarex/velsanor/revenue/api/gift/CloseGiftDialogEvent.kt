package com.dorvarex.velsanor.revenue.api.gift

import tv.athena.core.sly.SlyMessage

/**
 * Asks the open gift panel and charge dialog to close.
 */
class CloseGiftDialogEvent : SlyMessage
