/*
 * Declares the sticker component contract, re-requiring initViews from IComponent.
 */
package com.duowan.voice.commoncomponent.beauty

import com.duowan.voice.videochat.base.IComponent

interface IStickerComponent : IComponent {

    override fun initViews()

    class StickerComponentHolder
}
