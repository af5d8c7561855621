/*
 * Holds a room's activity-banner state in three LiveData objects and updates it from two sources:
 * queries through BannerRepository and notices pushed over the service channel. loadData registers
 * on SlyBus and joins the broadcast group chosen by environment. clearData cancels the pending
 * delayed query and undoes both steps, so the two calls come in pairs. A pushed notice with
 * updateType 0 is published as is, while any other type triggers a new query, whose result
 * rewrites banner and activity URLs to carry the sid, owner uid and user id.
 */
package com.duowan.voice.room.banner

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.duowan.voice.videochat.VideoChatCodes
import com.duowan.voice.videochat.base.VideoChatParamsAccessor
import com.dorvarex.velsanor.framework.crash.TryCatchUtils
import com.dorvarex.velsanor.framework.setting.Env
import com.dorvarex.velsanor.framework.setting.EnvSetting
import com.dorvarex.velsanor.service.request.SvcUtils
import com.yy.liveplatform.proto.nano.VelsanorLpfActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import tv.athena.annotation.MessageBinding
import tv.athena.auth.api.AuthModelHolder
import tv.athena.core.sly.SlyBus
import tv.athena.klog.api.KLog
import tv.athena.service.api.event.BroadcastMessage
import tv.athena.service.api.event.UnicastMessage

open class BannerDataSource : VideoChatParamsAccessor(), IBannerDS {
    val logTag = "BannerDataSource"
    private val bannerUrlData = MutableLiveData<String>()
    private val windowListNoticeData =
        MutableLiveData<VelsanorLpfActivity.ActivityWindowListNotice?>()
    private val activityInfoData = MutableLiveData<MutableList<VelsanorLpfActivity.ActivityInfo>?>()
    /**
     * Groups the three LiveData objects so getAllLiveData can hand them out together.
     */
    private val allLiveData: Array<MutableLiveData<*>> =
        arrayOf<MutableLiveData<*>>(bannerUrlData, windowListNoticeData, activityInfoData)
    /**
     * Pending one-shot delayed query, replaced on each queryActivityBannerStatus call and disposed
     * in clearData.
     */
    private var pollDisposable: Disposable? = null
    override fun getActivityBannerUrl(): MutableLiveData<String> {
        return bannerUrlData
    }

    override fun getActivityWindowListNoticeData(): MutableLiveData<VelsanorLpfActivity.ActivityWindowListNotice?> {
        return windowListNoticeData
    }

    override fun getActivityInfo(): MutableLiveData<MutableList<VelsanorLpfActivity.ActivityInfo>?> {
        return activityInfoData
    }

    /**
     * Queries at once and again after 15 seconds; Observable.timer emits a single time, so there
     * is one follow-up, not repeated polling, and disposing the previous timer leaves only one
     * follow-up pending.
     */
    override fun queryActivityBannerStatus() {
        KLog.i(logTag, "start queryActivityBannerStatus")
        queryIfActivityWindowPresent()
        if (pollDisposable != null) {
            pollDisposable?.dispose()
        }
        // query again after 15 seconds on the main thread
        pollDisposable = Observable.timer(
            15L,
            TimeUnit.SECONDS
        ).observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Consumer { queryIfActivityWindowPresent() },
                ErrorLogger
            )
    }

    private fun queryIfActivityWindowPresent() {
        // Captures the anchor flag, sid and owner uid when the request is made, so the
        // asynchronous callback uses those values; missing room data gives false and 0.
        val isAnchor = roomLinkDS?.isAnchor ?: false
        val finalSid = sid
        val finalOwerId = watchComponentApi?.getLiveRoomInfo()?.owUser?.uid ?: 0L
        BannerRepository.queryActivityWindowPresent(
            isAnchor,
            finalSid
        ) { result, response ->
            if (result && response != null) {
                val data = bannerUrlData
                // Clears the banner URL unless showUrl is non-empty, code is 0 and ifPresent is
                // true; in that case the room query parameters are appended.
                var url = if (TextUtils.isEmpty(response.showUrl) || response.code != 0 || !response.ifPresent) {
                    ""
                } else {
                    appendQueryParams(response.showUrl, finalSid, finalOwerId)
                }
                data.setValue(url)
                // Runs only when an earlier activity list exists. If the size differs from the
                // response's, with a null list counted as 0, it publishes a locally built notice
                // with updateType 1, e.g. for 2 old items and 3 new ones.
                if (activityInfoData.value != null) {
                    val isEqual =
                        activityInfoData.getValue() != null && activityInfoData.getValue()!!.size === (response.activityInfos?.size ?: 0)
                    if (!isEqual) {
                        val windowListNotice: VelsanorLpfActivity.ActivityWindowListNotice =
                            VelsanorLpfActivity.ActivityWindowListNotice()
                        windowListNotice.updateType = 1
                        windowListNoticeData.setValue(windowListNotice)
                    }
                }
                val activityInfos = response.activityInfos
                if (activityInfos != null) {
                    // Rewrites each activity's url in place on the response objects before they
                    // are published below.
                    for (activityInfo in activityInfos) {
                                                url = activityInfo.url
                        activityInfo.url = appendQueryParams(url, finalSid, finalOwerId)
                    }
                }
                // Publishes an empty list when the response has none, so the value is never null
                // after a successful query.
                activityInfoData.setValue(
                    if (response.activityInfos != null) response.activityInfos.toMutableList() else
                        ArrayList<VelsanorLpfActivity.ActivityInfo>()
                )
            } else {
                // A failed query or a missing response clears only the banner URL; the activity
                // list and the notice keep their old values.
                bannerUrlData.setValue("")
            }
        }
    }

    /**
     * Appends with "&" when the URL already has a "?" and with "?" otherwise, giving
     * "?sid=5&ownerId=7&isLivingAnchor=0&userId=" followed by the current uid; isLivingAnchor is
     * always 0 here.
     */
    private fun appendQueryParams(url: String, sid: Long, ownerId: Long): String {
        val queryParams = StringBuilder()
        queryParams.append(url)
        if (url.contains("?")) {
            queryParams.append("&")
        } else {
            queryParams.append("?")
        }
        queryParams.append("sid=").append(sid).append("&ownerId=")
            .append(ownerId).append("&isLivingAnchor=").append(0)
            .append("&userId=")
            .append(AuthModelHolder.getUid())
        return queryParams.toString()
    }

    override fun loadData() {
        SlyBus.register(this)
        // Production uses broadcast_group_type and every other environment uses the test group;
        // clearData picks the group the same way to unsubscribe.
        val topEnv = if (EnvSetting.getEnv() === Env.PRODUCT) VideoChatCodes.broadcast_group_type else VideoChatCodes.broadcast_group_type_test
        SvcUtils.subscribeGroup(topEnv, 0)
    }

    override fun clearData() {
        if (pollDisposable != null) {
            pollDisposable?.dispose()
        }
        SlyBus.unregister(this)
        val topEnv = if (EnvSetting.getEnv() === Env.PRODUCT) VideoChatCodes.broadcast_group_type else VideoChatCodes.broadcast_group_type_test
        SvcUtils.unsubscribeGroup(topEnv, 0)
    }

    @MessageBinding
    fun activityWindowListBroadcast(broadcastMessage: BroadcastMessage) {
        // Handles only activityWindowListBroadcast notices from lpfActivity; a payload that fails
        // to parse throws before any LiveData is updated.
        if ("lpfActivity" == broadcastMessage.serverName && "activityWindowListBroadcast" == broadcastMessage.funcName) {
            TryCatchUtils.tryCatch({
                val windowListNotice = VelsanorLpfActivity.ActivityWindowListNotice.parseFrom(broadcastMessage.payload)
                KLog.i(logTag, "service activityWindowListBroadcast $windowListNotice")
                if (windowListNotice.updateType == 0) {
                    windowListNoticeData.setValue(windowListNotice)
                } else {
                    queryIfActivityWindowPresent()
                }
            })
        }
    }

    @MessageBinding
    fun activityWindowListUnicast(unicastMessage: UnicastMessage) {
        // Applies the same updateType rule as the broadcast handler to matching unicast notices.
        if ("lpfActivity" == unicastMessage.serverName && "" == unicastMessage.funcName) {
            TryCatchUtils.tryCatch({
                val windowListNotice = VelsanorLpfActivity.ActivityWindowListNotice.parseFrom(unicastMessage.payload)
                KLog.i(logTag, "service activityWindowListUnicast $windowListNotice")
                if (windowListNotice.updateType == 0) {
                    windowListNoticeData.setValue(windowListNotice)
                } else {
                    queryIfActivityWindowPresent()
                }
            })
        }
    }

    fun getAllLiveData(): Array<MutableLiveData<*>> {
        return allLiveData
    }
}
