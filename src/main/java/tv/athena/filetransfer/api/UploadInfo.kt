/*
 * Describes one upload and carries it across a Bundle as a Parcelable.
 */
package tv.athena.filetransfer.api

import android.os.Parcel
import android.os.Parcelable

/**
 * A file to upload (multipart form field "file") to url.
 */
class UploadInfo(val url: String, val filePath: String) : Parcelable {

    /**
     * Url then filePath, the same order createFromParcel reads them in.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        dest.writeString(filePath)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<UploadInfo> {
        /**
         * A null string read back becomes "".
         */
        override fun createFromParcel(source: Parcel): UploadInfo =
            UploadInfo(source.readString() ?: "", source.readString() ?: "")

        override fun newArray(size: Int): Array<UploadInfo?> = arrayOfNulls(size)
    }
}
