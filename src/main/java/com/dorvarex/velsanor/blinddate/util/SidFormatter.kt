package com.dorvarex.velsanor.blinddate.util

import com.dorvarex.velsanor.blinddate.ids.ShortIdResolver

/**
 * The room id shown to users: the short id when the room has one, else the sid.
 */
object SidFormatter {

    fun formatSid(sid: Long, sidShort: String?): String = ShortIdResolver.resolveId(sid, sidShort ?: "").toString()
}
