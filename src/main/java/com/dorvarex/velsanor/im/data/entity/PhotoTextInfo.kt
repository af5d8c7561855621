/*
 * Maps photo-text fields to photo-prefixed columns through @ColumnInfo, so title is stored as
 * photoTitle; photoTextId has no annotation and keeps its own name, and all five fields are
 * required.
 */
package com.dorvarex.velsanor.im.data.entity

import androidx.room.ColumnInfo

data class PhotoTextInfo(
        @ColumnInfo(name = "photoTitle")
        var title: String,
        @ColumnInfo(name = "photoPicUrl")
        var picUrl: String,
        @ColumnInfo(name = "photoDesc")
        var desc: String,
        @ColumnInfo(name = "photoJumpUrl")
        var jumpUrl: String,
        var photoTextId: Long,
) {
    override fun toString(): String {
        return "PhotoTextInfo(title='$title', picUrl='$picUrl', desc='$desc', jumpUrl='$jumpUrl', photoTextId=$photoTextId)"
    }
}
