/*
 * Builds a mutable room record for the match list by copying these fields from a RoomInfoV2: sid,
 * title, cover, host, labels, lock flag, business and channel types, and guest avatar URLs. With a
 * null argument every field keeps its default, such as sid 1, empty strings and no host.
 */
package com.dorvarex.velsanor.home.page.match.bean

import com.velsanor.proto.nano.VelsanorLiveplay
import com.velsanor.proto.nano.VelsanorUser

class MatchRoomInfo(roomInfoV2:VelsanorLiveplay.RoomInfoV2?) {
    var sid:Long = 1
    var title:String = ""
    var roomLabelUrl:String = ""
    var roomLabel: String = ""
    var coverUrl:String = ""
    var liveBzType:Int =1
    var guestAvatarUrls: MutableList<String> = mutableListOf()
    var channelType:Int =1
    var hostUser: VelsanorUser.UserInfo? = null
    var locked:Boolean = false
    /**
     * Gives the host's uid, or 0 when hostUser is null; the view model compares it with the
     * current uid.
     */
    val hostUid: Long
    get() = hostUser?.uid ?: 0L

    init {
        roomInfoV2?.run {
            this@MatchRoomInfo.sid = this.sid
            this@MatchRoomInfo.title = this.title
            this@MatchRoomInfo.coverUrl = this.coverUrl
            this@MatchRoomInfo.hostUser = this.hostUser
            this@MatchRoomInfo.liveBzType = this.liveBzType
            this@MatchRoomInfo.channelType = this.channelType
            this@MatchRoomInfo.roomLabelUrl = this.roomLableUrl
            roomLabel = this.roomLable
            locked = this.isLock
            this.guestAvatarUrls.apply {
                if(this.isNotEmpty()){
                    this@MatchRoomInfo.guestAvatarUrls.addAll(this.toList())
                }
            }
        }
    }
}
