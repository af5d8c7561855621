package com.dorvarex.velsanor.blinddate

import tv.athena.core.sly.SlyMessage

/**
 * Sent when the blind-date room screen is destroyed.
 */
class OnBlinddateLivingDestroyEvent : SlyMessage
