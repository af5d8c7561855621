/*
 * Implements the sticker API as a thin layer over the sticker data manager singleton and the
 * sticker UI. Selector binding is tied to a lifecycle owner through LifecycleBoundValue. Downloads
 * and the chosen sticker go through the same manager, so one click both starts a download and
 * marks that wrapper as chosen. The view path builds a StickerViewGroup inside a container the
 * caller provides.
 */
package com.dorvarex.velsanor.videobeauty

import android.content.Context
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.dorvarex.velsanor.videobeauty.api.IStickerApi
import com.dorvarex.velsanor.videobeauty.bean.BeautyFileWrapper
import com.dorvarex.velsanor.videobeauty.common.BaseBeautySelector
import com.dorvarex.velsanor.videobeauty.repository.LifecycleBoundValue
import com.dorvarex.velsanor.videobeauty.repository.StickerDataManager
import com.dorvarex.velsanor.videobeauty.ui.StickerDialogFragment
import com.dorvarex.velsanor.videobeauty.ui.StickerViewGroup
import com.dorvarex.velsanor.videobeauty.utils.BeautyConfigManager
import java.util.concurrent.atomic.AtomicBoolean
import tv.athena.util.common.SizeUtils

class StickerApiImpl : IStickerApi {

    /**
     * Starts false and is not changed in this class; as an AtomicBoolean it can be read and set
     * across threads.
     */
    override val hasFaceSticker: AtomicBoolean = AtomicBoolean(false)

    override fun showStickerFragment(context: Context) {
        StickerDialogFragment.newInstance().show(context)
    }

    override fun showStickerView(content: ViewGroup, overlay: ViewGroup?) {
        // Clears the container first, so repeated calls replace the previous sticker view instead
        // of stacking another one.
        content.removeAllViews()
        val sticker = StickerViewGroup(content.context, group = overlay)
        // Width -1 is MATCH_PARENT; the height is 248 dp converted to pixels for the device
        // density.
        content.addView(sticker, ViewGroup.LayoutParams(-1, SizeUtils.dp2px(248f)))
    }

    override fun getDefaultSticker(): String? {
        return BeautyConfigManager.getDefaultFilePathLocal()
    }

    override fun setStickerSelector(owner: LifecycleOwner, selector: BaseBeautySelector) {
        StickerDataManager.getInstance()
            .bindSelector(LifecycleBoundValue(owner, selector))
    }

    override fun removeStickerSelector() {
        StickerDataManager.getInstance().unbindSelector()
    }

    override fun downloadStickerFromName(name: String) {
        StickerDataManager.getInstance().downloadByName(name)
    }

    override fun downloadByClick(id: Int, name: String, zipUrl: String, thumb: String) {
        val wrapper = BeautyFileWrapper()
        wrapper.id = id
        wrapper.name = name
        wrapper.iconUrl = thumb
        wrapper.url = zipUrl
        // The wrapper gets the DOWNLODED state before download is called, and then the same object
        // is set as the chosen sticker.
        wrapper.fileState = BeautyFileWrapper.FileState.DOWNLODED
        StickerDataManager.getInstance().download(wrapper)
        StickerDataManager.getInstance().setChosenSticker(wrapper)
    }

    override fun emptyChosenSticker() {
        StickerDataManager.getInstance().chooseEmptySticker()
    }

    override fun getEmptyStickerPath(): String {
        return StickerDataManager.getInstance().emptySticker.beautyFilePath
    }
}
