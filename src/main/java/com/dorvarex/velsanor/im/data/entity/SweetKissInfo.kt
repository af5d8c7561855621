/*
 * Holds a gift's name, image URL and count. It copies them to and from the
 * SpfImcustom.SweetKissMsg protobuf type: reading from a protobuf overwrites this instance, and
 * writing builds a new protobuf on each call.
 */
package com.dorvarex.velsanor.im.data.entity

import com.yy.spf.proto.nano.SpfImcustom

data class SweetKissInfo(

    // 礼物名字
    var sweetKissGiftName:String = "",
    // 礼物图片
    var sweetKissGiftUrl:String = "",
    // 礼物数量
    var sweetKissGiftNum:Long = 0L
) {

    /**
     * 实体转换
     */
    fun convertFromPb(input: SpfImcustom.SweetKissMsg):SweetKissInfo{
        this.sweetKissGiftNum = input.sweetKissGiftNum
        this.sweetKissGiftName = input.sweetKissGiftName
        this.sweetKissGiftUrl = input.sweetKissGiftUrl
        // Returns this same filled-in instance, so the call can follow construction directly, as
        // in SweetKissInfo().convertFromPb(msg).
        return this
    }

    fun convertToDynamicMsg(): SpfImcustom.SweetKissMsg {
        val dynamicMsg = SpfImcustom.SweetKissMsg()
        dynamicMsg.sweetKissGiftNum = this.sweetKissGiftNum
        dynamicMsg.sweetKissGiftName = this.sweetKissGiftName
        dynamicMsg.sweetKissGiftUrl = this.sweetKissGiftUrl
        return dynamicMsg
    }

    override fun toString(): String {
        return "SweetKissInfo(sweetKissGiftName='$sweetKissGiftName', sweetKissGiftUrl='$sweetKissGiftUrl', sweetKissGiftNum=$sweetKissGiftNum)"
    }
}
