package com.dorvarex.velsanor.home.quick.ab

import tv.athena.util.pref.PrefManager

/**
 * Quick-match experiment switches. The invite popup goes through the popup queue only for users
 * in the queue group (pref "quick_match_queue_enabled"); everyone else gets it shown at once.
 */
object QuickMatchAbTest {

    private const val KEY_QUEUE_ENABLED = "quick_match_queue_enabled"

    fun isQueueEnabled(): Boolean =
        PrefManager.instance()?.getBoolean(KEY_QUEUE_ENABLED, false) ?: false
}
