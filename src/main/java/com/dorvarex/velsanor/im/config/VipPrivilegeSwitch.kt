/*
 * Holds five mutable Boolean switches for VIP message and invisibility features. As a plain class
 * rather than a data class, it writes its own toString.
 */
package com.dorvarex.velsanor.im.config

import com.dorvarex.velsanor.framework.util.DontProguardClass

/**
 * @Description VIP特权开关配置
 */
@DontProguardClass
class VipPrivilegeSwitch (
        var msgReadSwitch: Boolean,
        var msgWithdrawSwitch: Boolean,
        var msgClearUnreadSwitch: Boolean,
        var msgTopSwitch: Boolean,
        var invisibleSwitch: Boolean
){
    /**
     * Lists all five switches as name=value pairs, in declaration order.
     */
    override fun toString(): String {
        return "VipPrivilegeSwitch(msgReadSwitch=$msgReadSwitch, msgWithdrawSwitch=$msgWithdrawSwitch, msgClearUnreadSwitch=$msgClearUnreadSwitch, msgTopSwitch=$msgTopSwitch, invisibleSwitch=$invisibleSwitch)"
    }
}
