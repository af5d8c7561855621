/*
 * Room-stored user record that mirrors the protobuf UserInfo message. covertFromUserInfo copies a
 * server message into this instance, choosing the display name and working out online visibility,
 * and covertToUserInfo builds a new message from the stored fields. Room does not persist the
 * fields marked @Ignore, so they hold values only after an in-memory conversion and keep their
 * defaults on an instance read from the database.
 */
package com.dorvarex.velsanor.im.data.entity

import android.text.TextUtils

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

import com.velsanor.proto.nano.FindYouPrivilege
import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.framework.util.isTrue
import com.dorvarex.velsanor.im.data.entity.info.MedalInfo
import com.dorvarex.velsanor.im.data.entity.info.VipLevelInfo
import com.dorvarex.velsanor.im.impl.InvisibleManager

@Entity
class User() {
    @PrimaryKey
    var uid = 0L
    var nickname = ""
    var gender = 0
    var avatarUrl = ""
    var userType = 0
    var medals: List<MedalInfo>? = null
    var vipLevelInfo: VipLevelInfo? = null
    var identificationStatus = 0
    var createTime = 0L
    var userStatus = 3
    //是否在线 1.在线 0.离线
    var onlineStatus = 0
    var age = 0
    var avatarFrame = ""
    var chatBubble = ""
    var privilegeAvatar = ""
    var privilegeBubble = ""
    var recommendTagUrl = ""
    @Ignore
    var photoWall: List<String>? = null
    @Ignore
    var aboutMe = ""
    @Ignore
    var job = ""
    @Ignore
    var city = ""
    @Ignore
    var height = 0
    @Ignore
    var sid = 0L
    @Ignore
    var weChat = ""

    /**
     * Overwrites this instance in place and returns it, so the call can be chained after User(). A
     * non-empty remark name takes the place of the nickname: remarkName "Ann" with nickName "Anna"
     * stores "Ann", while an empty remarkName stores "Anna".
     */
    fun covertFromUserInfo(userInfo: VelsanorUser.UserInfo): User {
        uid = userInfo.uid
        nickname = if (TextUtils.isEmpty(userInfo.remarkName)) userInfo.nickName else userInfo.remarkName
        gender = userInfo.gender
        age = userInfo.age //年龄
        job = userInfo.occupation?.occupationDesc ?: ""//工作
        city = userInfo.city //城市
        height = userInfo.height //身高
        recommendTagUrl = userInfo.tag?.iconUrl ?: ""//精选标签
        // Only the first frame is kept. When the list is null or empty the field keeps its
        // previous value instead of being cleared, and the chat bubble below works the same way.
        if (userInfo.avatarFrames?.isNotEmpty().isTrue()) {
            avatarFrame = userInfo.avatarFrames[0].frameUrl//头像框
        }
        if (userInfo.chatBubbles?.isNotEmpty().isTrue()) {
            chatBubble = userInfo.chatBubbles[0].effectUrl//聊天气泡
        }
        aboutMe = userInfo.aboutMe //关于我
        avatarUrl = userInfo.avatarUrl
        userType = userInfo.userType
        userStatus = userInfo.userStatus
        // The field is set to 1 or 0 from the visibility check on uid and status, so the server's
        // raw status alone does not mark a user online.
        onlineStatus = if (InvisibleManager.canSeeOnline(userInfo.uid, userInfo.userStatus).isTrue()) 1 else 0
        vipLevelInfo = VipLevelInfo.covertFromPb(userInfo.vipLevelInfo)
        medals = userInfo.medals?.map {
            MedalInfo.convertFromPb(it)
        }?.toList()
        photoWall = userInfo.photoWall?.map { it.thumbnailUrl }?.toList()
        identificationStatus = userInfo.identificationStatus
        createTime = userInfo.createTime
        sid = userInfo.sid
        weChat = userInfo.weChat
        return this
    }

    fun covertToUserInfo(): VelsanorUser.UserInfo {
        val info = VelsanorUser.UserInfo()
        info.uid = uid
        info.nickName = nickname
        info.gender = gender
        info.avatarUrl = avatarUrl
        info.userType = userType
        if (!TextUtils.isEmpty(avatarFrame)) {
            val list = ArrayList<VelsanorUser.AvatarFrame>()
            list.add(VelsanorUser.AvatarFrame().apply {
                frameUrl = avatarFrame })
            info.avatarFrames = list.toTypedArray()
        }
        if (!TextUtils.isEmpty(chatBubble)) {
            val list = ArrayList<FindYouPrivilege.ChatBubble>()
            list.add(FindYouPrivilege.ChatBubble().apply {
                effectUrl = chatBubble
            })
            info.chatBubbles = list.toTypedArray()
        }
        info.vipLevelInfo = VipLevelInfo.covertFromDB(vipLevelInfo)
        // The tag is always set, with an empty iconUrl when no recommend tag is stored.
        info.tag = FindYouPrivilege.Tag().apply {
            iconUrl = recommendTagUrl
        }
        // A null medal list stays null in the message instead of becoming an empty array.
        info.medals = medals?.map { MedalInfo.convertFromDB(it) }?.toTypedArray()
        info.identificationStatus = identificationStatus
        info.sid = sid
        info.createTime = createTime
        info.weChat = weChat

        return info
    }

    override fun toString(): String {
        return "User(uid=$uid, nickname='$nickname', gender=$gender, avatarUrl='$avatarUrl', userType=$userType, medals=$medals, vipLevelInfo=$vipLevelInfo, identificationStatus=$identificationStatus, createTime=$createTime, userStatus=$userStatus, age=$age, avatarFrame='$avatarFrame', chatBubble='$chatBubble', privilegeAvatar='$privilegeAvatar', privilegeBubble='$privilegeBubble', recommendTagUrl='$recommendTagUrl', photoWall=$photoWall, aboutMe='$aboutMe', job='$job', city='$city', height=$height, sid=$sid, weChat='$weChat')"
    }

}
