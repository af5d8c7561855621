/*
 * Caches the home configuration (room tab list, room type list and entrance icon info) in one
 * process-wide object and hands it to callers through a callback. loadConfig returns the cached
 * ConfigInfo once a fetch has succeeded. Otherwise, or when refresh is true, it asks
 * HomeRepository. On success the cache is replaced, then the callback runs, then the loaded flag
 * is set. On failure the callback gets whatever ConfigInfo is current, which at first is the
 * default holding the all and recommend tabs. refreshConfig forces a fetch with no callback.
 */
package com.dorvarex.velsanor.home

import com.aivacom.tcduiai.R
import com.velsanor.proto.nano.VelsanorLiveplay
import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.framework.hugo.DebugLog
import com.dorvarex.velsanor.framework.util.ContextHolder
import com.dorvarex.velsanor.home.bean.ConfigInfo
import com.dorvarex.velsanor.home.bean.EntranceInfo
import com.dorvarex.velsanor.home.data.source.HomeRepository
import tv.athena.klog.api.KLog

/**
 * 从服务端获取一些配置项。
 */
object ConfigService {

    object RoomTabKeys {
        val tabAll = 0
        val tabRecommend = 1
        val tabNew = 2
    }

    object RoomTypeKeys {
        private const val roomTypeOne = 1
        private const val roomTypeTwo = 2
        private const val roomTypeThree = 3
    }

    private val tabNames = linkedMapOf<Int, String>().apply {
        put(RoomTabKeys.tabNew, ContextHolder.resHelper.getString(R.string.activity_new)) // new
    }

    private var configLoaded = false

    //Default tab
    private var configInfo = ConfigInfo(arrayListOf(RoomTabKeys.tabAll,
        RoomTabKeys.tabRecommend),arrayListOf(),EntranceInfo("", ""))

    @DebugLog
    fun refreshConfig() {
        loadConfig(null, true)
    }

    @Synchronized
    fun loadConfig(callback: ((ConfigInfo) -> Unit)? = null, refresh: Boolean = false) {
        // A cached result is delivered immediately on the calling thread; a fetch delivers it
        // later, whenever the repository calls back.
        if (configLoaded && !refresh) {
            callback?.invoke(configInfo)
        } else {
            HomeRepository.fetchConfigInfos(object : IDataCallback<VelsanorLiveplay.GetConfigInfosResp> {
                override fun onDataLoaded(result: VelsanorLiveplay.GetConfigInfosResp) {
                    //存储入口配置
                    var entranceInfo: EntranceInfo? = null
                    // A missing entrance or an empty icon URL leaves entranceInfo null, so the
                    // stored config then carries null instead of the default empty EntranceInfo.
                    if (result.entranceInfo != null && !result.entranceInfo.iconUrl.isNullOrEmpty()) {
                        entranceInfo = EntranceInfo(result.entranceInfo.iconUrl, result.entranceInfo.skipUrl)
                    }

                    // When the response has no room tabs, an empty list replaces the default all
                    // and recommend tabs.
                    val onlineEntries = result.roomTabs?.toMutableList() ?: arrayListOf()

                    val tabEntries = result.roomTypes?.toMutableList() ?: arrayListOf()


                    configInfo = ConfigInfo(onlineEntries, tabEntries, entranceInfo)

                    callback?.invoke(configInfo)

                    configLoaded = true

                    KLog.i("DataConfigService", "mConfigInfo: $configInfo")
                }

                // Failure does not set configLoaded, so the next non-refresh call fetches again if
                // no load has succeeded yet.
                override fun onDataNotAvailable(errorCode: Int, desc: String) {
                    callback?.invoke(configInfo)
                }
            })
        }
    }
}
