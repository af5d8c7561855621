/*
 * Room info read by callers: title, cover, an observable list of type ids, and a preparing-screen
 * trigger.
 */
package com.duowan.voice.room.roominfo

import androidx.lifecycle.MutableLiveData
import com.duowan.voice.videochat.base.IDataSource

interface IRoomInfoDS : IDataSource {

    fun showPrepare()

    fun getRoomTitle(): String

    fun getRoomCover(): String

    fun getRoomTypes(): MutableLiveData<List<Int>>
}
