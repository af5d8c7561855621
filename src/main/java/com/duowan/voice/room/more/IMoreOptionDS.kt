/*
 * More-option data source: the local mute flag and opening the tools menu.
 */
package com.duowan.voice.room.more

import com.duowan.voice.videochat.base.IDataSource

interface IMoreOptionDS : IDataSource {

    fun isMute(): Boolean

    fun showMoreDialog()
}
