/*
 * Turns two kinds of server user record into BatchHelloUser rows for the batch-greeting list; both
 * factories keep the input order and start every row with isPicked set, so all users begin
 * selected.
 */
package com.dorvarex.velsanor.home.batchhello

import android.text.TextUtils
import com.velsanor.proto.nano.VelsanorNotice
import com.velsanor.proto.nano.VelsanorUser

open class BatchHelloUser(val uid: Long, val avatarUrl: String, val nickName: String, var isPicked: Boolean) {

    companion object {
        fun fromUserInfos(userInfos: List<VelsanorUser.UserInfo>): List<BatchHelloUser> {
            return mutableListOf<BatchHelloUser>().also { list ->
                for (info in userInfos) {
                    val uid = info.uid
                    val avatarUrl = info.avatarUrl
                    // A non-empty remarkName takes priority over nickName, and an empty or null
                    // remark falls back to it; for example, remark "" with nickname "A" gives "A".
                    val nickName = if(TextUtils.isEmpty(info.remarkName)) info.nickName else  info.remarkName
                    list.add(BatchHelloUser(uid, avatarUrl, nickName, isPicked = true))
                }
            }
        }

        fun fromOldFriendInfos(userInfos: List<VelsanorNotice.OldFriendUserInfo>): List<BatchHelloUser> {
            return mutableListOf<BatchHelloUser>().also { list ->
                for (info in userInfos) {
                    val uid = info.uid
                    val avatarUrl = info.avatarUrl
                    // Old-friend records use nickName as given, with no remark lookup.
                    val nickName = info.nickName
                    list.add(BatchHelloUser(uid, avatarUrl, nickName, isPicked = true))
                }
            }
        }
    }
}
