/*
 * Builds a statistics Property whose key2 is "1" when the current user's gender is non-zero and
 * "0" otherwise, then sends it through the IHiido service under event id 20702;
 * reportEventWithValue also puts its value as key1 and uses a different second id.
 */
package com.dorvarex.velsanor.video.preview

import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.profile.api.IUserService
import com.yy.hiidostatis.defs.obj.Property

import tv.athena.core.axis.Axis

/**
 * Sends the preview page statistics events, tagged with the current user's gender flag.
 */
object EventReporter {
    fun reportEvent() {
        val property = Property()
        var sex = "0"
        // If IUserService is not registered or the user info is null, the flag keeps its "0"
        // default.
        Axis.getService(IUserService::class.java)?.run {
            if ((getCurrentUserInfo()?.gender ?: 0) != 0) sex = "1"
        }

        property.putString("key2", sex)

        Axis.getService(IHiido::class.java)!!.sendEvent("20702",
            "0012",
            property)
    }

    fun reportEventWithValue(value: Int) {
        val property = Property()
        var sex = "0"
        property.putString("key1", value.toString())
        Axis.getService(IUserService::class.java)?.run {
            if ((getCurrentUserInfo()?.gender ?: 0) != 0) sex = "1"
        }

        property.putString("key2", sex)

        Axis.getService(IHiido::class.java)!!.sendEvent("20702",
            "0013",
            property)
    }
}
