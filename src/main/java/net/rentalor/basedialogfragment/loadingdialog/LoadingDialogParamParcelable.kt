/*
 * Writes a LoadingDialogParam to a Parcel and rebuilds it. Each direction starts at one entry
 * point, writeToParcel or CREATOR, which makes a new IdentityCollection and passes it to the
 * static write or read. That collection maps each object seen in the pass to an int key, so a
 * second sighting costs only the key. The fields go in the base class's order with loadingText
 * appended, and read takes them in exactly that sequence.
 */
package net.rentalor.basedialogfragment.loadingdialog

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

/**
 * What Parceler's annotation processor makes for the @Parcel class LoadingDialogParam, in the form of
 * DialogParam$$Parcelable: Parcels.wrap finds it by name. Fields in order: cancelable, gravity, layoutResource, dialogHeight, dialogWidth, dimAmount, timeout, loadingText.
 */
open class `LoadingDialogParam$$Parcelable`(private val loadingDialogParam: LoadingDialogParam) : Parcelable, ParcelWrapper<LoadingDialogParam> {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        write(loadingDialogParam, dest, flags, IdentityCollection())
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun getParcel(): LoadingDialogParam? {
        return loadingDialogParam
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`LoadingDialogParam$$Parcelable`> = object : Parcelable.Creator<`LoadingDialogParam$$Parcelable`> {
            override fun createFromParcel(source: Parcel): `LoadingDialogParam$$Parcelable` {
                return `LoadingDialogParam$$Parcelable`(read(source, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`LoadingDialogParam$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun write(loadingDialogParam: LoadingDialogParam, dest: Parcel, parcelFlags: Int, identityCollection: IdentityCollection) {
            // -1 means this pass has not written the object yet; any other value is its key, and
            // nothing more is written.
            val key = identityCollection.getKey(loadingDialogParam)
            if (key != -1) {
                dest.writeInt(key)
            } else {
                dest.writeInt(identityCollection.put(loadingDialogParam))
                dest.writeInt(if (loadingDialogParam.cancelable) 1 else 0)
                dest.writeInt(loadingDialogParam.gravity)
                dest.writeInt(loadingDialogParam.layoutResource)
                dest.writeInt(loadingDialogParam.dialogHeight)
                dest.writeInt(loadingDialogParam.dialogWidth)
                dest.writeFloat(loadingDialogParam.dimAmount)
                dest.writeLong(loadingDialogParam.timeout)
                // loadingText comes last, after the inherited fields, so read must take it last
                // too.
                dest.writeString(loadingDialogParam.loadingText)
            }
        }

        @JvmStatic
        fun read(source: Parcel, identityCollection: IdentityCollection): LoadingDialogParam {
            val key = source.readInt()
            // A key already filed means a repeat; a reserved one means the same object's read is
            // still under way higher up.
            if (identityCollection.containsKey(key)) {
                if (identityCollection.isReserved(key)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                return identityCollection.get(key) as LoadingDialogParam
            }
            val reservation = identityCollection.reserve()
            // The no-argument constructor gives defaults that the reads below overwrite one by
            // one.
            val loadingDialogParam = LoadingDialogParam()
            identityCollection.put(reservation, loadingDialogParam)
            loadingDialogParam.cancelable = source.readInt() == 1
            loadingDialogParam.gravity = source.readInt()
            loadingDialogParam.layoutResource = source.readInt()
            loadingDialogParam.dialogHeight = source.readInt()
            loadingDialogParam.dialogWidth = source.readInt()
            loadingDialogParam.dimAmount = source.readFloat()
            loadingDialogParam.timeout = source.readLong()
            // readString's nullable result is mapped to the empty string to fit the non-null
            // field.
            loadingDialogParam.loadingText = source.readString() ?: ""
            // Filing under the key read from the parcel lets later repeats in the same pass
            // resolve to this instance.
            identityCollection.put(key, loadingDialogParam)
            return loadingDialogParam
        }
    }
}
