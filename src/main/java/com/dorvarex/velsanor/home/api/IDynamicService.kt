/*
 * Declares the dynamic-feed service: paged image lookup for a user, a cached DynamicTransInfo that
 * callers set, read and clear, and navigation to the detail, list and publish screens. The
 * cachedDynamicInfo property adds nothing of its own and forwards to getCachedDynamicInfo.
 */
package com.dorvarex.velsanor.home.api

import android.app.Activity
import android.content.Context

import com.dorvarex.velsanor.home.bean.DynamicDetailSource
import com.dorvarex.velsanor.home.bean.DynamicTransInfo
import com.yy.spf.proto.dynamic.nano.SpfAsyncdynamic

interface IDynamicService {

    /**
     * The image strings come back through callback rather than as a return value, so results can
     * arrive after this call returns.
     */
    fun requestDynamicImageList(
        page: Long,
        queryUid: Long,
        pageSize: Long,
        callback: (List<String>) -> Unit
    )

    fun setCachedDynamicInfo(dynamicTransInfo: DynamicTransInfo)

    /**
     * The return type is nullable. The cachedDynamicInfo property below forwards here, and its
     * getter is renamed for the JVM because the default getter name would clash with this method's
     * signature.
     */
    fun getCachedDynamicInfo(): DynamicTransInfo?

    /** getCachedDynamicInfo() read as a property. */
    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("cachedDynamicInfoValue")
    val cachedDynamicInfo: DynamicTransInfo?
        get() = getCachedDynamicInfo()

    /**
     * Pairs with setCachedDynamicInfo to empty the slot that getCachedDynamicInfo reads.
     */
    fun clearCachedDynamicInfo()

    /**
     * 去动态详情页
     * @param activity
     * @param dynamicId 动态id
     * @param autoShowSoft 进入动态详情页时，是否唤起软键盘
     * @param dynamic 动态类
     * @param source 动态详情页来源
     */
    fun toDynamicDetailActivity(
        activity: Activity?,
        dynamicId: Long,
        autoShowSoft: Boolean = false,
        dynamic: SpfAsyncdynamic.DynamicShowInfo? = null,
        source: DynamicDetailSource = DynamicDetailSource.DYNAMIC_LIST
    )

    fun toDynamicListActivity(context: Context, uid: Long, nickName: String)

    fun toDynamicPublishActivity(activity: Activity)
}
