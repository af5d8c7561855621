/*
 * Receives one asynchronous load result: either the data, or an error code with a description.
 */
package com.dorvarex.velsanor.videobeauty.repository

interface IDataCallback<T> {

    fun onDataLoaded(result: T)

    fun onDataNotAvailable(errorCode: Int, desc: String)

    companion object
}
