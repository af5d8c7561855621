package com.dorvarex.velsanor.blinddate

import tv.athena.core.sly.SlyMessage

/**
 * First frame render event.
 * Triggered when first frame is rendered.
 *
 */
data class FirstFrameRenderEvent(val uid: Long) : SlyMessage
