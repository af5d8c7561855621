/*
 * One user listed in an online notice, built from a LoginUserNoticeBean by copying uid and
 * nickname only, so hasClicked stays false for each converted user.
 */
package com.dorvarex.velsanor.im.data.entity

import com.velsanor.proto.nano.VelsanorNotice

data class OnlineNoticeUser (
        var uid: Long = 0L,
        var nickname: String = "",
        var hasClicked: Boolean = false
) {
    companion object {
        fun covertFromLoginUserNoticeBean(input: VelsanorNotice.LoginUserNoticeBean): OnlineNoticeUser {
            val user = OnlineNoticeUser()
            user.uid = input.uid
            user.nickname = input.nickName
            return user
        }
    }

    override fun toString(): String {
        return "OnlineNotice(uid=$uid, nickname='$nickname')"
    }
}
