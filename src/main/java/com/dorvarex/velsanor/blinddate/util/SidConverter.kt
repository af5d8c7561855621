package com.dorvarex.velsanor.blinddate.util

import com.dorvarex.velsanor.blinddate.ids.ShortIdResolver

/**
 * The room id shown to users: the short id when the room has one, else the sid.
 */
object SidConverter {

    fun convert(sid: Long, sidShort: String?): Long = ShortIdResolver.resolveId(sid, sidShort ?: "")
}
