/*
 * Yields true when the message carries order data, as a no-argument condition.
 */
package com.dorvarex.velsanor.im.ui.chat.viewholder

import com.dorvarex.velsanor.im.data.entity.Msg

class OrderDataCheck(private val msg: Msg) : Function0<Boolean> {
    override fun invoke(): Boolean {
        return msg.imTextOrderData != null
    }

}
