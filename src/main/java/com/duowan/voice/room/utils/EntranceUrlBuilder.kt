/*
 * Builds an entrance URL by appending query parameters to a base URL. The action parameter is the
 * URL-encoded entrance route that formatEntranceRoute produces.
 */
package com.duowan.voice.room.utils

import com.dorvarex.velsanor.framework.setting.Env
import com.dorvarex.velsanor.framework.setting.EnvSetting
import com.dorvarex.velsanor.framework.util.UrlParser
import com.dorvarex.velsanor.schemalaunch.VelsanorUriConstant
import java.net.URLEncoder

object EntranceUrlBuilder {

    /**
     * Adds env=test outside production. The coverUrl and title values are URL-encoded, and sid is
     * written as decimal text. If formatting or encoding the route throws, action keeps the
     * initial value of newAction.
     */
    fun buildEntranceUrl(url: String, entranceType: Int, sid: Long, coverUrl: String, title: String): String {
        val params = HashMap<String, String>()
        if (EnvSetting.getEnv() != Env.PRODUCT) {
            params["env"] = "test"
        }
        var newAction = ""
        try {
            val action = formatEntranceRoute(entranceType, sid, false)
            newAction = URLEncoder.encode(action, "utf-8")
        } catch (e: Exception) {
        }
        params["action"] = newAction
        params["coverUrl"] = URLEncoder.encode(coverUrl, "utf-8")
        params["title"] = URLEncoder.encode(title, "utf-8")
        params["sid"] = sid.toString()
        return UrlParser.appendParams(url, params)
    }

    /**
     * Fills the ENTRANCEROOM pattern with entranceType, sid, two fixed false flags and
     * keepInterception, in that order. buildEntranceUrl always passes false for keepInterception.
     */
    fun formatEntranceRoute(entranceType: Int, sid: Long, keepInterception: Boolean): String {
        return String.format(VelsanorUriConstant.ENTRANCEROOM.value, entranceType, sid, false, false, keepInterception)
    }
}
