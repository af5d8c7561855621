/*
 * Holds an icon and svga url under dynamic-prefixed Room columns and copies both into a protobuf
 * nano DynamicPlayMsg.
 */
package com.dorvarex.velsanor.im.data.entity

import androidx.room.ColumnInfo
import com.yy.spf.proto.nano.SpfImcustom

data class DynamicImgInfo(
    @ColumnInfo(name = "dynamicIcon")
    val icon: String,
    @ColumnInfo(name = "dynamicSvgaUrl")
    val svgaUrl: String, // svga url

) {

    override fun toString(): String {
        return "DynamicImgMsg(icon='$icon', svgaUrl='$svgaUrl')"
    }

    /**
     * Builds a fresh message on each call, so later edits to it never reach this object.
     */
    fun convertToDynamicPlayMsg(): SpfImcustom.DynamicPlayMsg {
        val dynamicPlayMsg = SpfImcustom.DynamicPlayMsg()
        dynamicPlayMsg.icon = icon
        dynamicPlayMsg.svgaUrl = svgaUrl
        return dynamicPlayMsg
    }

}
