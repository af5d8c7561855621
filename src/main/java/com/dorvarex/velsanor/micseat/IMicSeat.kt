package com.dorvarex.velsanor.micseat

import com.dorvarex.velsanor.core.IBaseApi

/**
 * The room's mic-seat api, created and destroyed with its room.
 */
interface IMicSeat : IBaseApi {
    fun onCreate()

    fun onDestroy()
}
