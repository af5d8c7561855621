/*
 * Wraps one DelayShowWebDialogParam so it can travel in a Parcel. writeToParcel and CREATOR each
 * start a fresh IdentityCollection and defer to the companion's write and read. Those two must
 * stay in step field for field. Each object is preceded by an int key; a key already seen stands
 * for the earlier instance, so a repeated reference is written only once.
 */
package com.dorvarex.velsanor.webview.fragment

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

/**
 * What Parceler's annotation processor makes for the @Parcel class DelayShowWebDialogParam, in the form of
 * DialogParam$$Parcelable: Parcels.wrap finds it by name. Fields in order: cancelable, gravity, layoutResource, dialogHeight, dialogWidth, dimAmount, url.
 */
open class `DelayShowWebDialogParam$$Parcelable`(private val delayShowWebDialogParam: DelayShowWebDialogParam) : Parcelable, ParcelWrapper<DelayShowWebDialogParam> {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        write(delayShowWebDialogParam, dest, flags, IdentityCollection())
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun getParcel(): DelayShowWebDialogParam? {
        return delayShowWebDialogParam
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`DelayShowWebDialogParam$$Parcelable`> = object : Parcelable.Creator<`DelayShowWebDialogParam$$Parcelable`> {
            override fun createFromParcel(source: Parcel): `DelayShowWebDialogParam$$Parcelable` {
                return `DelayShowWebDialogParam$$Parcelable`(read(source, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`DelayShowWebDialogParam$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun write(delayShowWebDialogParam: DelayShowWebDialogParam, dest: Parcel, parcelFlags: Int, identityCollection: IdentityCollection) {
            // A key other than -1 means this instance was already written in the same pass, so
            // only its key goes out and the fields are not repeated.
            val key = identityCollection.getKey(delayShowWebDialogParam)
            if (key != -1) {
                dest.writeInt(key)
            } else {
                // put returns the new key, written first so read can register the instance under
                // the same number.
                dest.writeInt(identityCollection.put(delayShowWebDialogParam))
                // The flag goes out as 1 or 0; read treats only 1 as true.
                dest.writeInt(if (delayShowWebDialogParam.cancelable) 1 else 0)
                dest.writeInt(delayShowWebDialogParam.gravity)
                dest.writeInt(delayShowWebDialogParam.layoutResource)
                dest.writeInt(delayShowWebDialogParam.dialogHeight)
                dest.writeInt(delayShowWebDialogParam.dialogWidth)
                dest.writeFloat(delayShowWebDialogParam.dimAmount)
                // writeString accepts null, but read turns a null back into "", so a null url
                // comes back as an empty one.
                dest.writeString(delayShowWebDialogParam.url)
            }
        }

        @JvmStatic
        fun read(source: Parcel, identityCollection: IdentityCollection): DelayShowWebDialogParam {
            val key = source.readInt()
            // A known key returns the instance already built. A key that is still reserved means
            // an object is being read inside its own construction, and reading stops with an
            // exception.
            if (identityCollection.containsKey(key)) {
                if (identityCollection.isReserved(key)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return identityCollection.get(key) as DelayShowWebDialogParam
            }
            // The instance is registered under a reserved slot before its fields are read, then
            // under the stream's key, so later references to that key resolve to it.
            val reservation = identityCollection.reserve()
            val delayShowWebDialogParam = DelayShowWebDialogParam()
            identityCollection.put(reservation, delayShowWebDialogParam)
            // Fields are read in exactly the order write emits them; changing one side without the
            // other shifts every later field.
            delayShowWebDialogParam.cancelable = source.readInt() == 1
            delayShowWebDialogParam.gravity = source.readInt()
            delayShowWebDialogParam.layoutResource = source.readInt()
            delayShowWebDialogParam.dialogHeight = source.readInt()
            delayShowWebDialogParam.dialogWidth = source.readInt()
            delayShowWebDialogParam.dimAmount = source.readFloat()
            delayShowWebDialogParam.url = source.readString() ?: ""
            identityCollection.put(key, delayShowWebDialogParam)
            return delayShowWebDialogParam
        }
    }
}
