/*
 * Parcelable screen argument that writes, in this order, the type's ordinal and then toVideoId and
 * previewAfterReview through writeValue. The Parcel constructor reads them back in that same
 * order, so the two sides must change together.
 */
package com.duowan.voice.shortvideo

import android.os.Parcel
import android.os.Parcelable
import com.dorvarex.velsanor.framework.util.DontProguardClass

@DontProguardClass
data class ShortVideoParam(
    val shortVideoType: ShortVideoType,
    var toVideoId : Long? = -1L,
    var previewAfterReview : Boolean? = false
):Parcelable{
    constructor(source: Parcel) : this(
            ShortVideoType.values()[source.readInt()],
            source.readValue(Long::class.java.classLoader) as Long?,
            source.readValue(Boolean::class.java.classLoader) as Boolean?
    )

    override fun describeContents()=0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(shortVideoType.ordinal)
        writeValue(toVideoId)
        writeValue(previewAfterReview)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShortVideoParam> = object : Parcelable.Creator<ShortVideoParam> {
            override fun createFromParcel(source: Parcel): ShortVideoParam {
                return ShortVideoParam(source)
            }

            override fun newArray(size: Int): Array<ShortVideoParam?> {
                return arrayOfNulls(size)
            }
        }
    }
}
