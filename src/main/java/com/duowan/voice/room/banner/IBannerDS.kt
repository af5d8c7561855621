/*
 * Data source for the room's activity banner. It exposes LiveData for the banner url, the activity
 * window notice and the activity list, plus a call that requests the banner status.
 */
package com.duowan.voice.room.banner

import androidx.lifecycle.MutableLiveData
import com.yy.liveplatform.proto.nano.VelsanorLpfActivity
import com.duowan.voice.videochat.base.IDataSource

interface IBannerDS : IDataSource {

    fun getActivityBannerUrl(): MutableLiveData<String>

    fun getActivityWindowListNoticeData(): MutableLiveData<VelsanorLpfActivity.ActivityWindowListNotice?>

    /**
     * ActivityBannerDialog looks up an activity's url in this list by activity id.
     */
    fun getActivityInfo(): MutableLiveData<MutableList<VelsanorLpfActivity.ActivityInfo>?>

    fun queryActivityBannerStatus()
}
