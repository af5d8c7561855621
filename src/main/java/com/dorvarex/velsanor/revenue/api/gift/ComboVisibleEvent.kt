/*
 * Carries one immutable visibility flag as a SlyMessage.
 */
package com.dorvarex.velsanor.revenue.api.gift

import tv.athena.core.sly.SlyMessage

class ComboVisibleEvent(public val visible: Boolean) : SlyMessage {
}
