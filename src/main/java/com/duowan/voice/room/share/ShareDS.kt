/*
 * Share data source whose loadData and clearData do nothing. Its parameters come from
 * VideoChatParamsAccessor.
 */
package com.duowan.voice.room.share

import com.duowan.voice.videochat.base.VideoChatParamsAccessor

open class ShareDS: VideoChatParamsAccessor(), IShareDS {
    override fun loadData() {
    }

    override fun clearData() {
    }
}
