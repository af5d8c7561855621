/*
 * Sends analytics events through the IHiido service. Each event tags gender as "1" when the
 * profile gender is nonzero, and as "0" when it is zero or when the user service or user info is
 * missing.
 */
package com.duowan.voice.room.utils

import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.profile.api.IUserService
import com.yy.hiidostatis.defs.obj.Property
import tv.athena.core.axis.Axis

object GenderStatReporter {

    fun reportGenderStat() {
        val property = Property()
        val gender = if ((Axis.getService(IUserService::class.java)?.getCurrentUserInfo()?.gender ?: 0) != 0) "1" else "0"
        property.putString("key2", gender)
        // Requires a registered IHiido service, because `!!` throws otherwise.
        Axis.getService(IHiido::class.java)!!.sendEvent("20702", "0012", property)
    }

    /**
     * Like reportGenderStat, but with event code "0013" and the index added under key1 as decimal
     * text.
     */
    fun reportGenderStatWithIndex(index: Int) {
        val property = Property()
        property.putString("key1", index.toString())
        val gender = if ((Axis.getService(IUserService::class.java)?.getCurrentUserInfo()?.gender ?: 0) != 0) "1" else "0"
        property.putString("key2", gender)
        Axis.getService(IHiido::class.java)!!.sendEvent("20702", "0013", property)
    }
}
