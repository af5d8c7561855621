/*
 * Turns relationship-chain and live-platform proto users, kiss-mission users and JSON strings into
 * VelsanorUser.UserInfo, one at a time or across a list. For the two proto user types the extend
 * JSON is parsed first, and the basic fields are then copied from the proto, so they override
 * whatever the JSON held. Only the unsupported-type branch of toUserInfo yields null, because
 * parseUserInfo always returns an object.
 */
package com.dorvarex.velsanor.blinddate

import com.velsanor.proto.nano.FindYouMission
import com.velsanor.proto.nano.VelsanorUser
import com.google.gson.Gson
import com.dorvarex.velsanor.framework.crash.TryCatchUtils
import com.yy.liveplatform.proto.nano.LpfUser
import com.yy.spf.proto.nano.SpfRelationshipchain

object UserInfoConverter {

    /**
     * Created on the first non-null parse and reused after that; the private setter means only
     * this object assigns it.
     */
    var gson: Gson? = null
        private set

    /**
     * object -> UserInfo
     * Object only supports 4 types：
     *  1. SpfRelationshipchain.UserInfo or LpfUser.UserInfo
     *  2. FindYouMission.KissUserInfo
     *  3. String (UserInfo json)
     * Any other type gives null.
     *
     */
    fun toUserInfo(o: Any?): VelsanorUser.UserInfo? {
        return when (o) {
            is SpfRelationshipchain.UserInfo -> {
                o.run {
                    // parseUserInfo returns an empty UserInfo when extend is null or cannot be
                    // parsed, so this apply block runs in every case and the result is never null.
                    parseUserInfo(extend)?.apply {
                        // The extend json gives the full user info; the basic fields are then taken from the original user info.
                        uid = this@run.uid
                        nickName = this@run.nickName
                        avatarUrl = this@run.avatarUrl
                        gender = this@run.gender
                        birthday = this@run.birthday
                    }
                }
            }
            is LpfUser.UserInfo -> {
                o.run {
                    parseUserInfo(extend)?.apply {
                        uid = this@run.uid
                        nickName = this@run.nickName
                        avatarUrl = this@run.avatarUrl
                        gender = this@run.gender
                        birthday = this@run.birthday
                    }
                }
            }
            is FindYouMission.KissUserInfo -> {
                // Only uid and nickName are filled; all other fields keep their default values.
                VelsanorUser.UserInfo().apply {
                    this.uid = o.uid
                    this.nickName = o.nickName
                }
            }
            is String -> {
                // A string that cannot be parsed gives an empty UserInfo, not null.
                parseUserInfo(o)
            }
            else -> null
        }
    }

    private fun parseUserInfo(s: String?): VelsanorUser.UserInfo {
        var userInfo: VelsanorUser.UserInfo? = null
        if (s != null) {
            if (gson == null) {
                gson = Gson()
            }
            TryCatchUtils.tryCatch({
                userInfo = gson?.fromJson(s, VelsanorUser.UserInfo::class.java)
            })
        }
        // Falls back to an empty UserInfo when s is null or nothing was assigned inside the try
        // block.
        return userInfo ?: VelsanorUser.UserInfo()
    }

    /**
     * A null list gives an empty list, and elements that convert to null, such as unsupported
     * types or nulls, are dropped while the rest keep their order.
     */
    fun toUserInfoList(list: List<*>?) =
        arrayListOf<VelsanorUser.UserInfo>().apply {
            list?.forEach {
                toUserInfo(it)?.apply {
                    add(this)
                }
            }
        }
}
