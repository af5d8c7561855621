/*
 * Builds one analytics event per message operation. Each call packs the result, message and user
 * details into numbered Property keys and sends them through the given IHiido.
 */
package com.dorvarex.velsanor.im.ui.chat

import android.app.Activity
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.im.data.entity.Msg
import com.velsanor.proto.nano.VelsanorUser
import com.yy.hiidostatis.defs.obj.Property

/**
 * 聊天页统计：长按菜单的每个操作（复制 0031、删除 0030、撤回 0032）上报一次
 */
object IMHelper {

    fun onClickMsgOperate(
        activity: Activity,
        hiido: IHiido,
        operate: String,
        result: String,
        userInfo: VelsanorUser.UserInfo,
        msg: Msg,
        vipLevel: Any?,
        extra1: String?,
        extra2: String?,
        value1: Int,
        value2: Int
    ) {
        val property = Property()
        property.putString("key1", result)
        property.putString("key2", msg.msgType.value)
        property.putString("key3", msg.sessionUid.toString())
        // A null vipLevel is sent as an empty string, so key4 is always present.
        property.putString("key4", vipLevel?.toString() ?: "")
        property.putString("key5", userInfo.gender.toString())
        // key6 and key7 are added only when the extras are non-null. key8 and key9 are always
        // sent, as decimal strings.
        extra1?.let { property.putString("key6", it) }
        extra2?.let { property.putString("key7", it) }
        property.putString("key8", value1.toString())
        property.putString("key9", value2.toString())
        // Every operation shares the event id "20603", and the operate string tells them apart.
        hiido.sendEvent("20603", operate, property)
    }
}
