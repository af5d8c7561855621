/*
 * Sticker data source: IDataSource plus a call that opens the sticker dialog.
 */
package com.duowan.voice.commoncomponent.beauty

import com.duowan.voice.videochat.base.IDataSource

interface IStickerDS : IDataSource {

    fun showStickerDialog()
}
