/*
 * Lets callers decide how beauty selection behaves: whether the last choice is restored and saved,
 * how a pick is handled, and which item is the default.
 */
package com.dorvarex.velsanor.videobeauty.common

interface IBeautySelector {

    // 美颜开时，是否恢复上次选择的美妆
    fun recoverLastEnable(): Boolean

    /**
     * 美妆选择时的回调
     */
    fun onSelected(beauty: BeautyFile?)

    // 是否缓存选择的美妆
    fun needSave2Local(): Boolean

    /**
     * 获取上次展示的贴纸名字
     */
    fun getLastShowStickerName(): String

    /**
     * 查找默认选中项
     */
    fun findDefault(beautyFiles: List<BeautyFile?>): BeautyFile?
}
