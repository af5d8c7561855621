/*
 * Sends two voice-card analytics events through the IHiido service obtained from Axis; each call
 * does nothing when that service is not available.
 */
package com.dorvarex.velsanor.commonresource.widget.voicecard

import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.profile.api.IUserService
import tv.athena.core.axis.Axis

object VoiceCardReporter {

    /**
     * 上报事件 20203 / 0015
     */
    fun reportEvent() {
        var ihiido = Axis.getService(IHiido::class.java)
        ihiido?.sendEvent("20203", "0015", "")
    }

    /**
     * 上报事件 20203 / 0016，附带当前用户性别
     */
    fun reportEventWithGender(otherUid: Int) {
        var userinfo = Axis.getService(IUserService::class.java)?.getCurrentUserInfo()
        var gender = userinfo?.gender
        var ihiido = Axis.getService(IHiido::class.java)
        // If the user service or current user info is missing, gender is null and is sent as the
        // text "null".
        ihiido?.sendEvent("20203", "0016", otherUid.toString(), gender.toString())
    }

}
