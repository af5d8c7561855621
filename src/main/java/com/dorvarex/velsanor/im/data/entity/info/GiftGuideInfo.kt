/*
 * Holds a title and an optional list of gift entries; Room stores the title under the column name
 * giftGuideTitle.
 */
package com.dorvarex.velsanor.im.data.entity.info

import androidx.room.ColumnInfo
import com.dorvarex.velsanor.im.data.entity.IMGiftInfo

data class GiftGuideInfo(
        @ColumnInfo(name = "giftGuideTitle")
        var title: String,
        var guideGiftList: List<IMGiftInfo>? = null) {

    override fun toString(): String { return "GiftGuideInfo(title='$title', guideGiftList=$guideGiftList)" }
}
