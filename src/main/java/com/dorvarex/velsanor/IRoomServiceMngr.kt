package com.dorvarex.velsanor

import com.dorvarex.velsanor.core.IRoomServiceApi

/**
 * Api管理接口
 */
interface IRoomServiceMngr {

    /**
     * room sdk onCreate
     */
    fun <T : BaseRoomApi> onCreate(targetApiMap: List<T>)

    /**
     * 添加Api
     */
    fun addApi(api: BaseRoomApi): IRoomServiceMngr

    /**
     * 清空
     */
    fun clear()

    /**
     * 根据class 返回对应的Api
     */
    fun <T : IRoomServiceApi> getApi(apiClass: Class<T>): T?

    /**
     * 获取Apis
     */
    fun getApis(): List<BaseRoomApi>
}
