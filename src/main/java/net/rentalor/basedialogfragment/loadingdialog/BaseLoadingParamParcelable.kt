/*
 * Turns a BaseLoadingParam into Parcel data and back. writeToParcel and CREATOR each open a fresh
 * IdentityCollection and then hand over to the static write and read. Those record every object
 * met in the pass, so a repeat is sent as its key alone. write and read must list the same fields
 * in the same order with the same types, or every later field is read from the wrong bytes.
 */
package net.rentalor.basedialogfragment.loadingdialog

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

/**
 * What Parceler's annotation processor makes for the @Parcel class BaseLoadingParam, in the form of
 * DialogParam$$Parcelable: Parcels.wrap finds it by name. Fields in order: cancelable, gravity, layoutResource, dialogHeight, dialogWidth, dimAmount, timeout.
 */
open class `BaseLoadingParam$$Parcelable`(private val baseLoadingParam: BaseLoadingParam) : Parcelable, ParcelWrapper<BaseLoadingParam> {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        write(baseLoadingParam, dest, flags, IdentityCollection())
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun getParcel(): BaseLoadingParam? {
        return baseLoadingParam
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`BaseLoadingParam$$Parcelable`> = object : Parcelable.Creator<`BaseLoadingParam$$Parcelable`> {
            override fun createFromParcel(source: Parcel): `BaseLoadingParam$$Parcelable` {
                return `BaseLoadingParam$$Parcelable`(read(source, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`BaseLoadingParam$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun write(baseLoadingParam: BaseLoadingParam, dest: Parcel, parcelFlags: Int, identityCollection: IdentityCollection) {
            // getKey returns -1 for an object not yet written in this pass; a known object is sent
            // as its key alone.
            val key = identityCollection.getKey(baseLoadingParam)
            if (key != -1) {
                dest.writeInt(key)
            } else {
                // put files the object and returns its new key, which is written first so read can
                // tell a new object from a repeat.
                dest.writeInt(identityCollection.put(baseLoadingParam))
                // The boolean travels as an int, 1 for true and 0 for false, matching read's
                // comparison with 1.
                dest.writeInt(if (baseLoadingParam.cancelable) 1 else 0)
                dest.writeInt(baseLoadingParam.gravity)
                dest.writeInt(baseLoadingParam.layoutResource)
                dest.writeInt(baseLoadingParam.dialogHeight)
                dest.writeInt(baseLoadingParam.dialogWidth)
                dest.writeFloat(baseLoadingParam.dimAmount)
                dest.writeLong(baseLoadingParam.timeout)
            }
        }

        @JvmStatic
        fun read(source: Parcel, identityCollection: IdentityCollection): BaseLoadingParam {
            val key = source.readInt()
            if (identityCollection.containsKey(key)) {
                // A known key that is still only reserved belongs to an object whose read has not
                // finished, so it cannot be handed back.
                if (identityCollection.isReserved(key)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return identityCollection.get(key) as BaseLoadingParam
            }
            // The slot is reserved before the fields are read, which is what lets the check above
            // spot a loop.
            val reservation = identityCollection.reserve()
            val baseLoadingParam = BaseLoadingParam()
            identityCollection.put(reservation, baseLoadingParam)
            baseLoadingParam.cancelable = source.readInt() == 1
            baseLoadingParam.gravity = source.readInt()
            baseLoadingParam.layoutResource = source.readInt()
            baseLoadingParam.dialogHeight = source.readInt()
            baseLoadingParam.dialogWidth = source.readInt()
            baseLoadingParam.dimAmount = source.readFloat()
            baseLoadingParam.timeout = source.readLong()
            identityCollection.put(key, baseLoadingParam)
            return baseLoadingParam
        }
    }
}
