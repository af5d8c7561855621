/*
 * Implements IDynamicService and is registered for it through ServiceRegister. It holds one
 * DynamicTransInfo in memory, opens the detail, publish and profile-list screens, and fetches one
 * page of a user's dynamics reduced to image URLs. Before opening the detail screen it stores any
 * supplied DynamicShowInfo in DynamicRepository under its id. requestDynamicImageList compares the
 * queried uid with the logged-in uid to pick the repository request, then routes the response
 * through one of two extract helpers. Each helper flattens the pictures and always invokes the
 * callback.
 */
package com.dorvarex.velsanor.home

import android.app.Activity
import android.content.Context
import com.dorvarex.velsanor.home.api.IDynamicService
import com.dorvarex.velsanor.home.bean.DynamicDetailSource
import com.dorvarex.velsanor.home.bean.DynamicTransInfo
import com.dorvarex.velsanor.home.dynamic.DynamicRepository
import com.dorvarex.velsanor.home.dynamic.detail.DynamicDetailActivity
import com.dorvarex.velsanor.home.dynamic.profilelist.DynamicProfileListActivity
import com.dorvarex.velsanor.home.dynamic.publish.DynamicPublishActivity
import com.yy.spf.proto.dynamic.nano.SpfAsyncdynamic
import tv.athena.annotation.ServiceRegister
import tv.athena.auth.api.AuthModelHolder
import tv.athena.klog.api.KLog

/**
 * desc   : 动态服务
 */
@ServiceRegister(serviceInterface = IDynamicService::class)
class DynamicServiceImpl : IDynamicService {

    /**
     * Only a reference is held per instance: set replaces it, clear drops it, and get returns
     * whatever was last set or null.
     */
    private var cachedInfo: DynamicTransInfo? = null

    override fun getCachedDynamicInfo(): DynamicTransInfo? {
        return cachedInfo
    }

    override fun setCachedDynamicInfo(info: DynamicTransInfo) {
        cachedInfo = info
    }

    override fun clearCachedDynamicInfo() {
        cachedInfo = null
    }

    override fun toDynamicDetailActivity(
        activity: Activity?,
        dynamicId: Long,
        autoShowSoft: Boolean,
        dynamic: SpfAsyncdynamic.DynamicShowInfo?,
        source: DynamicDetailSource
    ) {
        // With a null dynamic nothing is cached and the screen receives only dynamicId.
        if (dynamic != null) {
            KLog.i("DynamicServiceImpl", "toDynamicDetailActivity() dynamic exist, dynamicId: $dynamicId")
            DynamicRepository.cacheDynamic(dynamicId, dynamic)
        }
        DynamicDetailActivity.start(activity, dynamicId, autoShowSoft, source)
    }

    override fun toDynamicPublishActivity(activity: Activity) {
        DynamicPublishActivity.start(activity)
    }

    override fun toDynamicListActivity(context: Context, uid: Long, nickName: String) {
        DynamicProfileListActivity.start(context, uid, nickName)
    }

    override fun requestDynamicImageList(
        page: Long,
        queryUid: Long,
        pageSize: Long,
        callback: (List<String>) -> Unit
    ) {
        val currentUid = AuthModelHolder.getUid()

        // For the current user's own uid the own-list request is used; other uids use the
        // other-list request. Both pass page through.
        if (queryUid == currentUid) {
            // 我的动态列表
            DynamicRepository.requestMyDynamicList(page, pageSize) { v: SpfAsyncdynamic.GetMyDynamicListResp? ->
                extractMyDynamicPics(v, callback)
            }
        } else {
            // 其他人的动态列表
            DynamicRepository.queryOtherDynamicList(page, queryUid, pageSize) { v: SpfAsyncdynamic.QueryOtherDynamicListRespV2? ->
                extractOtherDynamicPics(v, callback)
            }
        }
    }

    /**
     * Pictures are appended in response-item order and then in each item's own order. For example,
     * items with pics [a, b] and [c] give [a, b, c]. Items whose pic array is null add nothing,
     * duplicates are kept, and a null response yields an empty list.
     */
    private fun extractMyDynamicPics(
        v: SpfAsyncdynamic.GetMyDynamicListResp?,
        function: (MutableList<String>) -> Unit
    ) {
        if (v == null) {
            function(arrayListOf())
            return
        }

        val pics = arrayListOf<String>()
        v.dynamicShowInfo.forEach {
            it.dynamicInfo.pic?.forEach { pic ->
                pics += pic
            }
        }
        function(pics)
    }

    /**
     * Same flattening as for the own-list response, applied to the other-user response type. A
     * null response again yields an empty list.
     */
    private fun extractOtherDynamicPics(
        v: SpfAsyncdynamic.QueryOtherDynamicListRespV2?,
        function: (MutableList<String>) -> Unit
    ) {
        if (v == null) {
            function(arrayListOf())
            return
        }

        val pics = arrayListOf<String>()
        v.dynamicShowInfo.forEach {
            it.dynamicInfo.pic?.forEach { pic ->
                pics += pic
            }
        }
        function(pics)
    }

    companion object

}
