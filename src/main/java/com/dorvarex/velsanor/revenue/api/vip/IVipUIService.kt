/*
 * Declares the VIP UI service: a global init, an entry to the VIP guide tagged with its source,
 * and a dialog shown for a chosen privilege type.
 */
package com.dorvarex.velsanor.revenue.api.vip

import android.app.Activity

interface IVipUIService {

    /**全局的初始化调用**/
    fun init()

    /**Vip引导界面直接调用**/
    fun toVip(activity: Activity?, from: FromType)

    /**会在指定的类型下弹窗Vip引导界面**/
    fun showVipDialog(act: Activity, type: VipType)

    /**Vip特权类型**/
    enum class VipType(val value: String) {
        // Each privilege carries a string key as its value, numbered 1 to 5 in declaration order.
        MATCHING_FAST("privilegeNameMultilingua_1"),
        ADD_CHAT_TIME("privilegeNameMultilingua_2"),
        STICKER("privilegeNameMultilingua_3"),
        VIP_TIP("privilegeNameMultilingua_4"),
        SAN_VISITOR("privilegeNameMultilingua_5")
    }

    /**Vip引导入口来源**/
    enum class FromType(val value: String) {
        /**
         * Each source carries a numeric string, from "1" to "4".
         */
        TYPE_GIFT_BAR("1"),
        TYPE_PERSONAL("2"),
        TYPE_RECENTVISITOR("3"),
        TYPE_FREE_EXPERIENCE("4")
    }
}
