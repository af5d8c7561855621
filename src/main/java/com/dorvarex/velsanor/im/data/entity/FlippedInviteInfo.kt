/*
 * Holds the five text fields of an invite message under Room column names with a flipped prefix.
 * It converts to and from the two protobuf messages that carry invites. Every converter copies the
 * same five fields, with skipLink mapped to the proto's skiplink.
 */
package com.dorvarex.velsanor.im.data.entity

import androidx.room.ColumnInfo

import com.yy.spf.proto.nano.SpfImcustom
import com.yy.spf.proto.nano.SpfImdock

class FlippedInviteInfo {

    @ColumnInfo(name = "flippedTitle")
    var title: String = ""

    @ColumnInfo(name = "flippedPhotoUrl")
    var photoUrl: String = ""

    @ColumnInfo(name = "flippedContent")
    var content: String = ""

    @ColumnInfo(name = "flippedSkipLink")
    var skipLink: String = ""

    @ColumnInfo(name = "flippedSubTitle")
    var subTitle: String = ""

    /**
     * Overwrites this instance's fields from the proto and returns the same instance, so the call
     * can be chained.
     */
    fun covertFromPb(input: SpfImcustom.InviteMsg): FlippedInviteInfo {
        this.title = input.title
        this.content = input.content
        this.photoUrl = input.photoUrl
        this.skipLink = input.skiplink
        this.subTitle = input.subTitle
        return this
    }

    /**
     * Builds a new proto from the current fields and leaves this instance unchanged.
     */
    fun covertToInviteMsg(): SpfImcustom.InviteMsg {
        return SpfImcustom.InviteMsg().apply {
            title = this@FlippedInviteInfo.title
            content = this@FlippedInviteInfo.content
            photoUrl = this@FlippedInviteInfo.photoUrl
            skiplink = this@FlippedInviteInfo.skipLink
            subTitle = this@FlippedInviteInfo.subTitle
        }
    }

    fun covertFromPb(input: SpfImdock.SendInviteImMsgResp): FlippedInviteInfo {
        this.title = input.title
        this.content = input.content
        this.photoUrl = input.photoUrl
        this.skipLink = input.skiplink
        this.subTitle = input.subTitle
        return this
    }

    override fun toString(): String {
        return "HeartChatInviteInfo(title='$title', photoUrl='$photoUrl', content='$content', skipLink='$skipLink', subTitle='$subTitle')"
    }
}
