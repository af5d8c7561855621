/*
 * Formats in-app room entrance URIs and builds share URLs for rooms. The share URL embeds the
 * encoded entrance URI as its action, adds the cover and title, and marks non-production
 * environments.
 */
package com.dorvarex.velsanor.utils

import com.dorvarex.velsanor.framework.setting.Env
import com.dorvarex.velsanor.framework.setting.EnvSetting
import com.dorvarex.velsanor.framework.util.UrlParser
import com.dorvarex.velsanor.schemalaunch.VelsanorUriConstant
import java.net.URLEncoder

/**
@description: url解析跳转
* */
object RoomUrlBuilder {

    /**
     * Fills the entrance template with sid, roomId, two false flags and newIconStatus.
     */
    fun formatEntranceRoomUri(sid : Int, roomId : Long, newIconStatus : Boolean) : String = VelsanorUriConstant.ENTRANCEROOM.value.format(sid, roomId, false, false, newIconStatus)
    fun buildShareUrl(url: String, sid: Int, roomId: Long, coverUrl: String, title: String): String {
        val params = HashMap<String, String>()
        if (EnvSetting.getEnv() != Env.PRODUCT) {
            params["env"] = "test"
        }
        var action = ""
        // If encoding throws, action stays an empty string.
        try {
            action = URLEncoder.encode(VelsanorUriConstant.ENTRANCEROOM.value.format(sid, roomId, false, false, false), "utf-8")
        } catch (e: Exception) {
        }
        //进入房间请求路由
        params["action"] = action
        params["coverUrl"] = URLEncoder.encode(coverUrl, "utf-8")
        params["title"] = URLEncoder.encode(title, "utf-8")
        // The sid parameter carries roomId. The sid argument appears only inside the action URI.
        params["sid"] = roomId.toString()
        return UrlParser.appendParams(url, params)
    }



}
