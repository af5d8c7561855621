/*
 * Holds the data for a call invite that can travel both on the Sly bus and inside a Parcel. The
 * parcel constructor and writeToParcel must keep the same field order, since Parcel reads values
 * back by position.
 */
package com.dorvarex.velsanor.home.event

import android.os.Parcel
import android.os.Parcelable
import com.dorvarex.velsanor.framework.util.DontProguardClass
import tv.athena.core.sly.SlyMessage

/**
 * 通话邀请
 *
 * @param targetUid 对方id
 * @param autoAnswer 是否自动应答，默认关闭
 */
@DontProguardClass
data class VCInviteDialogEvent(val targetUid: Long, val sid: Long, val autoAnswer: Boolean = false, val businessType : Int): Parcelable, SlyMessage {

    /**
     * The Boolean travels as one byte, so any nonzero byte reads back as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readLong(),
        parcel.readByte() != 0.toByte(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(targetUid)
        parcel.writeLong(sid)
        parcel.writeByte(if (autoAnswer) 1 else 0)
        parcel.writeInt(businessType)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcel uses this creator to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<VCInviteDialogEvent> {
        override fun createFromParcel(parcel: Parcel): VCInviteDialogEvent {
            return VCInviteDialogEvent(parcel)
        }

        override fun newArray(size: Int): Array<VCInviteDialogEvent?> {
            return arrayOfNulls(size)
        }
    }

}
