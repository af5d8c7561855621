/*
 * Declares the sticker side of camera beauty: the picker as a fragment or inside given containers,
 * downloads by name or by a tapped item, and clearing the choice.
 */
package com.dorvarex.velsanor.videobeauty.api

import android.content.Context
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.dorvarex.velsanor.videobeauty.common.BaseBeautySelector
import java.util.concurrent.atomic.AtomicBoolean

interface IStickerApi {

    /**
     * Shared by reference, so any holder can read or flip it across threads without a lock.
     */
    val hasFaceSticker: AtomicBoolean

    fun showStickerFragment(context: Context)

    fun showStickerView(content: ViewGroup, overlay: ViewGroup?)

    fun getDefaultSticker(): String?

    fun setStickerSelector(owner: LifecycleOwner, selector: BaseBeautySelector)

    fun removeStickerSelector()

    fun downloadStickerFromName(name: String)

    fun downloadByClick(id: Int, name: String, zipUrl: String, thumb: String)

    fun emptyChosenSticker()

    fun getEmptyStickerPath(): String
}
