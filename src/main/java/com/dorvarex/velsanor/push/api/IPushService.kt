/*
 * Declares the push contract: setup with a context and icon resource, raw message handling, badge
 * counts and message click reporting.
 */
package com.dorvarex.velsanor.push.api

import android.content.Context

/**
 * @suppress
 *
 */
interface IPushService {
    fun handlePushMessage(msg: String?)
    fun init(context: Context, iconRes: Int)
    fun updateBadgeCount(count: Int)
    fun uploadFcmClickEvtToHiido(context: Context, msgId: Long, pushId: Long)
}
