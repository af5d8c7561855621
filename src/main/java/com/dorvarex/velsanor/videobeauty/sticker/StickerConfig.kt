/*
 * Keeps process-wide sticker state: a default name read from app config, a selected index, and the
 * current sticker name, which is loaded lazily from preferences.
 */
package com.dorvarex.velsanor.videobeauty.sticker

import com.dorvarex.velsanor.framework.appconfig.AppConfigKey
import com.dorvarex.velsanor.framework.appconfig.AppConfigV2
import tv.athena.util.pref.PrefManager

/**
 *    : 贴纸数据
 */
object StickerConfig {

    var defaultStickerName = AppConfigV2.getString(AppConfigKey.VIDEO_CHAT_DEFAULT_STICKER_NAME)

    var selectedIndex = 0

    private var cachedName = ""

    var stickerName : String
        get () {
            // A blank cache re-reads preferences on each get, so setting a blank name makes reads
            // fall back to the stored value. The setter only updates the cache.
            if (cachedName.isNullOrBlank()) {
                cachedName = PrefManager.getInstance()?.getString("livingRoomStickerName") ?: ""
            }
            return cachedName
        }

        set(value) {
            cachedName = value
        }

}
