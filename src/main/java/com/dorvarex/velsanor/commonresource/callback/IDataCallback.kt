/*
 * Declares a generic callback that receives a typed result, or an integer error code with a text
 * description.
 */
package com.dorvarex.velsanor.commonresource.callback

/**
 * 数据回调接口，不同点是onDataLoaded方法中的参数类型
 */
interface IDataCallback<T> {
    fun onDataLoaded(result: T)

    fun onDataNotAvailable(errorCode: Int, desc: String)

    companion object

}
