/*
 * Describes one download and carries it across a Bundle as a Parcelable, so writeToParcel and
 * CREATOR.createFromParcel must keep the same field order.
 */
package tv.athena.filetransfer.api

import android.os.Parcel
import android.os.Parcelable

/**
 * A file to download: from url into filePath/fileName; isContinuing resumes from the ".tmp" file
 * a paused download left.
 */
class DownloadInfo @JvmOverloads constructor(
    val url: String,
    val filePath: String,
    val fileName: String,
    var isContinuing: Boolean? = false,
    var priority: DownloadPriority = DownloadPriority.NORMAL
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        dest.writeString(filePath)
        dest.writeString(fileName)
        // A null isContinuing is written as 0, so it comes back as false.
        dest.writeInt(if (isContinuing == true) 1 else 0)
        // The priority travels as its enum name and is read back with valueOf.
        dest.writeString(priority.name)
    }

    override fun describeContents(): Int = 0

    override fun toString(): String =
        "DownloadInfo(url='$url', filePath='$filePath', fileName='$fileName', isContinuing=$isContinuing, priority=$priority)"

    companion object CREATOR : Parcelable.Creator<DownloadInfo> {
        /**
         * Reads url, filePath, fileName, isContinuing and priority in the order writeToParcel
         * wrote them, and a null string becomes "".
         */
        override fun createFromParcel(source: Parcel): DownloadInfo = DownloadInfo(
            source.readString() ?: "",
            source.readString() ?: "",
            source.readString() ?: "",
            source.readInt() == 1,
            DownloadPriority.valueOf(source.readString() ?: DownloadPriority.NORMAL.name)
        )

        override fun newArray(size: Int): Array<DownloadInfo?> = arrayOfNulls(size)
    }
}
