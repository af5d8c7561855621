/*
 * Turns the first loaded user into a JSON object with uid, nickName, and the avatar URL under both
 * iconUrl and hdlogo. It hands that object to the JS callback as a single-quoted literal. An empty
 * list or a load failure sends nothing.
 */
package com.dorvarex.velsanor.jsmodule

import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.webview.api.IJsApiModule
import com.google.gson.JsonObject
import tv.athena.util.FP

class DataUserInfoCallback (private val callback: IJsApiModule.IJSCallback?): IDataCallback<List<VelsanorUser.UserInfo>> {

    override fun onDataNotAvailable(errorCode: Int, desc: String) {
    }

    override fun onDataLoaded(list: List<VelsanorUser.UserInfo>) {
        if (!FP.isEmpty(list)) {
            val jsonObject = JsonObject()
            jsonObject.addProperty("uid", list[0].uid)
            jsonObject.addProperty("nickName", list[0].nickName ?: "")
            jsonObject.addProperty("iconUrl", list[0].avatarUrl ?: "")
            jsonObject.addProperty("hdlogo", list[0].avatarUrl ?: "")

            // Backslashes are doubled before quotes are escaped, so the backslash added for each
            // quote stays single. For example, a'b becomes a\'b inside the literal.
            callback?.invokeCallback("'" + jsonObject.toString().replace("\\", "\\\\").replace("'", "\\'") + "'")
        }
    }
}
