package com.duowan.voice.videochat.base

/**
 * Registered with DataSourceManager under each IDataSource sub-interface it implements.
 */
interface IDataSource {

    fun loadData()

    fun clearData()
}
