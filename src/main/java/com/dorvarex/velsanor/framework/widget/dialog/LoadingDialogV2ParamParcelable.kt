/*
 * Flattens a LoadingDialogV2Param into a Parcel and back, with Parceler's IdentityCollection
 * tracking instances already handled. write emits the instance's key followed by its fields, or
 * only the key when that instance was written before. read does the reverse and returns the
 * earlier object for a key it has already seen. writeToParcel and CREATOR each start a fresh
 * IdentityCollection and delegate to these two functions.
 */
package com.dorvarex.velsanor.framework.widget.dialog

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

/**
 * What Parceler's annotation processor makes for the @Parcel class LoadingDialogV2Param, in the form of
 * DialogParam$$Parcelable: Parcels.wrap finds it by name. Fields in order: cancelable, gravity, layoutResource, dialogHeight, dialogWidth, dimAmount, content, timeout, cancelTouchOutside.
 */
open class `LoadingDialogV2Param$$Parcelable`(private val loadingDialogV2Param: LoadingDialogV2Param) : Parcelable, ParcelWrapper<LoadingDialogV2Param> {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A fresh collection for each top-level write, so keys start over in each parcel.
        write(loadingDialogV2Param, dest, flags, IdentityCollection())
    }

    override fun describeContents(): Int {
        // No file descriptors inside, so no content flags.
        return 0
    }

    override fun getParcel(): LoadingDialogV2Param? {
        return loadingDialogV2Param
    }

    companion object {
        /**
         * Android looks up a static field named CREATOR; JvmField exposes the property as that
         * field.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<`LoadingDialogV2Param$$Parcelable`> = object : Parcelable.Creator<`LoadingDialogV2Param$$Parcelable`> {
            override fun createFromParcel(source: Parcel): `LoadingDialogV2Param$$Parcelable` {
                return `LoadingDialogV2Param$$Parcelable`(read(source, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`LoadingDialogV2Param$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun write(loadingDialogV2Param: LoadingDialogV2Param, dest: Parcel, parcelFlags: Int, identityCollection: IdentityCollection) {
            val key = identityCollection.getKey(loadingDialogV2Param)
            // getKey gives -1 for an instance not yet written; any other key means only the key is
            // written.
            if (key != -1) {
                dest.writeInt(key)
            } else {
                // put returns the new key, written first so read can register the object under it.
                dest.writeInt(identityCollection.put(loadingDialogV2Param))
                // Booleans go as ints 1 or 0, and read treats only 1 as true; the order of these
                // writes must match read exactly.
                dest.writeInt(if (loadingDialogV2Param.cancelable) 1 else 0)
                dest.writeInt(loadingDialogV2Param.gravity)
                dest.writeInt(loadingDialogV2Param.layoutResource)
                dest.writeInt(loadingDialogV2Param.dialogHeight)
                dest.writeInt(loadingDialogV2Param.dialogWidth)
                dest.writeFloat(loadingDialogV2Param.dimAmount)
                dest.writeString(loadingDialogV2Param.content)
                dest.writeLong(loadingDialogV2Param.timeout)
                dest.writeInt(if (loadingDialogV2Param.cancelTouchOutside) 1 else 0)
            }
        }

        @JvmStatic
        fun read(source: Parcel, identityCollection: IdentityCollection): LoadingDialogV2Param {
            val key = source.readInt()
            // A known key means the instance was already read or is still being read.
            if (identityCollection.containsKey(key)) {
                if (identityCollection.isReserved(key)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return identityCollection.get(key) as LoadingDialogV2Param
            }
            // Reserves a slot and fills it with the new instance before any field is read.
            val reservation = identityCollection.reserve()
            val loadingDialogV2Param = LoadingDialogV2Param()
            identityCollection.put(reservation, loadingDialogV2Param)
            loadingDialogV2Param.cancelable = source.readInt() == 1
            loadingDialogV2Param.gravity = source.readInt()
            loadingDialogV2Param.layoutResource = source.readInt()
            loadingDialogV2Param.dialogHeight = source.readInt()
            loadingDialogV2Param.dialogWidth = source.readInt()
            loadingDialogV2Param.dimAmount = source.readFloat()
            // A null string in the parcel becomes empty content.
            loadingDialogV2Param.content = source.readString() ?: ""
            loadingDialogV2Param.timeout = source.readLong()
            loadingDialogV2Param.cancelTouchOutside = source.readInt() == 1
            // Registers the instance under the key from the parcel, so later references to that
            // key read back this same object.
            identityCollection.put(key, loadingDialogV2Param)
            return loadingDialogV2Param
        }
    }
}
