/*
 * Parcelable wrapper that writes and reads a DialogParam field by field for Parceler. An
 * IdentityCollection tracks instances, so one written twice in a pass is stored once and read back
 * as the same object.
 */
package net.rentalor.basedialogfragment

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

open class `DialogParam$$Parcelable`(private val dialogParam: DialogParam) : Parcelable, ParcelWrapper<DialogParam> {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each top-level write starts with a fresh IdentityCollection, so sharing only spans one
        // writeToParcel call.
        write(dialogParam, dest, flags, IdentityCollection())
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun getParcel(): DialogParam? {
        return dialogParam
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`DialogParam$$Parcelable`> = object : Parcelable.Creator<`DialogParam$$Parcelable`> {
            override fun createFromParcel(source: Parcel): `DialogParam$$Parcelable` {
                // Reading likewise starts with a new IdentityCollection for each parcel.
                return `DialogParam$$Parcelable`(read(source, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`DialogParam$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun write(dialogParam: DialogParam, dest: Parcel, parcelFlags: Int, identityCollection: IdentityCollection) {
            // getKey gives -1 for an instance not yet written in this pass; a known instance is
            // written only as its key, one int.
            val `val` = identityCollection.getKey(dialogParam)
            if (`val` != -1) {
                dest.writeInt(`val`)
            } else {
                // The new key is written first so read can tell a fresh instance from a
                // back-reference. The fields that follow must stay in the same order as in read:
                // cancelable as 1 or 0, gravity, layoutResource, height, width, dimAmount.
                dest.writeInt(identityCollection.put(dialogParam))
                dest.writeInt(if (dialogParam.cancelable)  1 else  0
                )
                dest.writeInt(dialogParam.gravity)
                dest.writeInt(dialogParam.layoutResource)
                dest.writeInt(dialogParam.dialogHeight)
                dest.writeInt(dialogParam.dialogWidth)
                dest.writeFloat(dialogParam.dimAmount)
            }
        }

        @JvmStatic
        fun read(source: Parcel, identityCollection: IdentityCollection): DialogParam {
            val `val` = source.readInt()
            // The leading int is the identity key; a key already seen returns the stored instance
            // without reading any fields.
            if (identityCollection.containsKey(`val`)) {
                // A key that is reserved but not yet filled means its instance is still being
                // built, so a reference back to it cannot be resolved.
                return if (identityCollection.isReserved(`val`)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                } else {
                    identityCollection.get(`val`) as DialogParam
                }
            } else {
                // The empty instance is stored under a reservation before its fields are read. The
                // final put registers it under the key read from the parcel.
                val reservation = identityCollection.reserve()
                val dialogParam = DialogParam()
                identityCollection.put(reservation, dialogParam)
                dialogParam.cancelable =  source.readInt() == 1
                dialogParam.gravity = source.readInt()
                dialogParam.layoutResource = source.readInt()
                dialogParam.dialogHeight = source.readInt()
                dialogParam.dialogWidth = source.readInt()
                dialogParam.dimAmount = source.readFloat()
                identityCollection.put(`val`, dialogParam)
                return dialogParam
            }
        }
    }
}
