/*
 * Gives IBeautySelector fixed default answers, so subclasses only have to implement onSelected.
 */
package com.dorvarex.velsanor.videobeauty.common

import com.dorvarex.velsanor.videobeauty.sticker.StickerConfig

abstract class BaseBeautySelector : IBeautySelector {
    override fun recoverLastEnable(): Boolean {
        return true
    }

    override fun needSave2Local(): Boolean {
        return true
    }

    /**
     * Reads StickerConfig on each call rather than caching it, so later changes show up.
     */
    override fun getLastShowStickerName(): String {
        return StickerConfig.stickerName
    }

    /**
     * Returns null for any list, including an empty one.
     */
    override fun findDefault(beautyFiles: List<BeautyFile?>): BeautyFile? {
        return null
    }
}
