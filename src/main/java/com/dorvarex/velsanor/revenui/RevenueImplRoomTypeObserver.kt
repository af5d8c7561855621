/*
 * Copies each non-null observed value into the SVGA data's roomType; null leaves it unchanged, and
 * a non-Int value makes the cast throw.
 */
package com.dorvarex.velsanor.revenui

import androidx.lifecycle.Observer
import com.dorvarex.velsanor.revenue.api.gift.IGiftUIService

class RevenueImplRoomTypeObserver<T>(private val data: IGiftUIService.SVGAData) : Observer<T> {

    override fun onChanged(t: T) {
        applyRoomType(t as Int?)
    }

    fun applyRoomType(value: Int?) {
        value?.let { roomType -> data.roomType = roomType }
    }
}
