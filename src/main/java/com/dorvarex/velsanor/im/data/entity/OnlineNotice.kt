/*
 * Room entity for one online notice and its users; Room assigns noticeId on insert while it is 0,
 * and the user list is stored as JSON by the list converters.
 */
package com.dorvarex.velsanor.im.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class OnlineNotice {

    @PrimaryKey(autoGenerate = true)
    var noticeId = 0L
    var hasReaded = 0

    var insertTime: Long = 0
    var noticeUserList: List<OnlineNoticeUser>? = null

    override fun toString(): String {
        return "OnlineNotice(noticeId=$noticeId, hasReaded=$hasReaded, noticeUserList=$noticeUserList)"
    }
}
