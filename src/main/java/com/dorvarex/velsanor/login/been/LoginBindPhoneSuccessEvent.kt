/*
 * Defines a mutable SlyMessage that holds credit, uid, user_status and optional nested ThirdData,
 * and whose toString methods print every field.
 */
package com.dorvarex.velsanor.login.been

import com.dorvarex.velsanor.framework.util.DontProguardClass

import tv.athena.core.sly.SlyMessage

@DontProguardClass
class LoginBindPhoneSuccessEvent : SlyMessage {
    /**
     * Null by default, so the outer toString then prints thirdData=null.
     */
    var thirdData: ThirdData? = null
    var credit = ""
    var uid: Long = 0
    var user_status = 0

    class ThirdData {
        /**
         * unionid and openid are private with no accessor, so only toString exposes them.
         */
        private val unionid = ""
        private val openid = ""
        val nickname = ""
        val sex = 0
        val avatar = ""

        override fun toString(): String {
            return "ThirdData(unionid='$unionid', openid='$openid', nickname='$nickname', sex=$sex, avatar='$avatar')"
        }
    }

    override fun toString(): String {
        return "LoginBindPhoneSuccessEvent(credit='$credit', uid=$uid, user_status=$user_status, thirdData=$thirdData)"
    }
}
